package cz.dradelin.ui.mainwindow;

/**
 * Manager for message boxes. There are GUI messages only.
 */
public interface MessagesManager
{

    /**
     * Returns the SWT code of the button that was pressed: SWT.YES, SWT.NO or SWT.CANCEL.
     */
    public int openYesNoCancelQuestionMessage(String text);

    public void displayErrorMessage(String text);

    public void displayInfoMessage(String text);

}
