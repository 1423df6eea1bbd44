/*
 * Set-score entry panel with per-player lists of set text fields, a sum field for each player and
 * a confirm button. It also offers bulk operations to disable, enable and clear the fields.
 */
package cz.dradelin.ui.tournament;

import cz.dradelin.common.ui.widgets.ContentPanel;

import java.util.List;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Text;

public interface PlayersPairSetPanel extends ContentPanel {

	/**
	 * Shared sizing constants for the set text fields: at most two digits, and a width of 30.
	 */
	public static final int MAX_NUMBER_OF_SET_DIGITS = 2;

	public static final int SET_TEXT_FIELD_WIDTH = 30;

	void disableAllSetTextFields();

	void enableRequiredSetTextFields();

	List<Text> getLeftPlayerTexts();

	List<Text> getRightPlayerTexts();

	Text getLeftPlayerSumText();

	Text getRightPlayerSumText();

	Button getConfirmButton();

	void clearAllTextFields();

}
