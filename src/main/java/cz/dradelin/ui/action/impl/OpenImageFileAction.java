/*
 * Lets the user choose a PNG or GIF file and writes the chosen path into a text field supplied by
 * the caller. The action changes no tournament data itself; the field's owner decides what to do
 * with the path.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.ui.i18n.MyResources;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Text;

/**
 * Action to open image file.
 *
 */
public class OpenImageFileAction extends AbstractTournamentAction {

    /**
     * Text widget that receives the selected path; the caller provides it and keeps it.
     */
    private final Text logoFileName;

    public OpenImageFileAction(Text logoFileName) {
        this.logoFileName = logoFileName;

        // Set action text, tooltip and icon
        String message = MyResources.getString("tournament.preferences.logoFileNameTooltip");
        setText(message);
        setToolTipText(message);

        ImageDescriptor imageDescriptor = ImageDescriptor.createFromFile(null, "icons/open.png");
        setImageDescriptor(imageDescriptor);
    }


    @Override
    protected void doYourJob() {

        // Obtain file name
        String message = MyResources.getString("tournament.preferences.logoFileNameTooltip");
        // Only PNG and GIF files are offered as logo images.
        String[] filterExt = {"*.png", "*.gif"};
        String fileName = obtainFileNameForOpen(message, filterExt);
        if (fileName == null) {
            return;
        }

        // The text is changed only when a file was chosen, so cancelling keeps the previous path.
        logoFileName.setText(fileName);
    }
}
