package cz.dradelin.common.ui.widgets;

import org.eclipse.swt.graphics.Image;

/**
 * Dialogove okno pro zobrazeni textu pro tisk.
 *
 */
public interface PrintWindow {

    public void setTitle(String title);

    public void setIconImage(Image image);

    /**
     * Returns whether the content was accepted for display.
     */
    public boolean setContent(String s);

    public void open();

}
