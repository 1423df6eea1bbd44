/*
 * Contract for a dialog that lets the user pick a language.
 */
package cz.dradelin.ui.mainwindow;

public interface ChooseLanguageDialog {

	int open();

	int getReturnCode();

	String getSelectedLanguage();
}
