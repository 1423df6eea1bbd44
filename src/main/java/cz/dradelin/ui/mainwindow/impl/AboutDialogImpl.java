/*
 * Shows a modal about dialog with the application icon on the left and a column of text lines on
 * the right: full application name, creation date, description, web page and licence owner, with
 * blank lines between the groups. The texts come from the resource bundle and the application's
 * licence, and the only button is OK.
 */
package cz.dradelin.ui.mainwindow.impl;

import cz.dradelin.Application;
import cz.dradelin.common.lic.LicenceDto;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.ui.i18n.MyResources;
import cz.dradelin.ui.mainwindow.AboutDialog;
import cz.dradelin.ui.util.GuiUtils;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class AboutDialogImpl extends Dialog implements AboutDialog
{

    public AboutDialogImpl(Shell parentShell)
    {
        super(parentShell);
    }

    @Override
    protected Control createDialogArea(Composite parent)
    {
        Composite container = (Composite) super.createDialogArea(parent);
        // Two columns that need not be of equal width: the icon label fills the first cell and the
        // text composite the second.
        container.setLayout(new GridLayout(2, false));

        // With no class given, the path is read as a plain file path rather than as a class
        // resource, so a relative path is resolved against the working directory.
        ImageDescriptor imageDescriptor = ImageDescriptor.createFromFile(null, "icons/badminton-48x48.png");
        Label label = new Label(container, 1);
        // The image is disposed with its label when the dialog closes.
        final Image image = imageDescriptor.createImage();
        label.setImage(image);
        label.addDisposeListener(new DisposeListener()
        {
            @Override
            public void widgetDisposed(DisposeEvent event)
            {
                image.dispose();
            }
        });

        // A single column inside the second cell stacks each following label on its own row.
        Composite labelContainer = new Composite(container, SWT.NONE);
        labelContainer.setLayout(new GridLayout(1, true));
        String fullApplicationName = GuiUtils.createFullApplicationName();
        String licenceString = createLicenceString();

        label = new Label(labelContainer, SWT.NONE);
        label.setText(fullApplicationName);

        label = new Label(labelContainer, SWT.NONE);
        // Labels holding one space act as empty rows separating the groups of text.
        label.setText(" ");

        label = new Label(labelContainer, SWT.NONE);
        label.setText(MyResources.getString("application.createdDate"));

        label = new Label(labelContainer, SWT.NONE);
        label.setText(MyResources.getString("application.description"));

        label = new Label(labelContainer, SWT.NONE);
        label.setText(" ");

        label = new Label(labelContainer, SWT.NONE);
        label.setText(MyResources.getString("application.web.page"));

        label = new Label(labelContainer, SWT.NONE);
        label.setText(" ");

        label = new Label(labelContainer, SWT.NONE);
        label.setText(licenceString);

        return container;
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent)
    {
        // OK is the only button and the default one, so Enter closes the dialog.
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
                true);
    }

    @Override
    protected void okPressed()
    {
        super.okPressed();
    }

    /**
     * Builds the same licence text as TournamentIdentificationGeneratorImpl.generateLicenceString:
     * the localized label, a colon and a space, then the licence owner.
     */
    private String createLicenceString()
    {
        Application application = ApplicationImpl.getInstance();
        LicenceDto dto = application.getLicence();
        String licenceString = MyResources.getString("application.licence") + ": " + dto.getLicenceOwner();
        return licenceString;
    }

}
