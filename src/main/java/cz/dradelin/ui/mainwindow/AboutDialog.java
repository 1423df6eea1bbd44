package cz.dradelin.ui.mainwindow;

/**
 * Dialog showing information about the application.
 */
public interface AboutDialog
{

    /**
     * Shows the dialog and returns the JFace return code.
     */
    public int open();

}
