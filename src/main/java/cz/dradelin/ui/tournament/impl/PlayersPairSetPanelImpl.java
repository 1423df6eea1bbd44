package cz.dradelin.ui.tournament.impl;

import cz.dradelin.Application;
import cz.dradelin.common.ui.listener.IntegerValidationListener;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.domain.TournamentSettingsDto;
import cz.dradelin.tournament.gametype.GameTypeInfo;
import cz.dradelin.tournament.gametype.GameTypeRegistry;
import cz.dradelin.tournament.gametype.impl.GameTypeRegistryImpl;
import cz.dradelin.ui.i18n.MyResources;
import cz.dradelin.ui.tournament.PlayersPairSetPanel;
import cz.dradelin.ui.tournament.listener.SelectAllTextListener;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * Implementation of the <code>PlayersPairSetPanel</code> interface.
 */
public class PlayersPairSetPanelImpl implements PlayersPairSetPanel {

    /** Text fields of the left player containing set score. */
    private final List<Text> leftPlayerTexts;

    /** Text fields of the right player containing set score. */
    private final List<Text> rightPlayerTexts;

    /** Text with sum points for the left player won in all sets together. */
    private Text leftPlayerSum;

    /** Text with sum points for the right player won in all sets together. */
    private Text rightPlayerSum;

    /** Button to confirm entered points for sets. */
    private Button confirmButton;

    /** Content represented by a container of all GUI components. */
    private final Composite content;


    /**
     * Creates a new instance of the <code>PlayersPairSetPanelImpl</code> class.
     *
     * @param parent Parent for the new instance.
     */
    public PlayersPairSetPanelImpl(final Composite parent) {
        leftPlayerTexts  = new ArrayList<Text>();
        rightPlayerTexts = new ArrayList<Text>();

        content = new Composite(parent, SWT.NONE);

        createContent();
        registerNonChangeableListeners();
    }


    @Override
    public Composite getContent() {
        return content;
    }


    @Override
    public void disableAllSetTextFields() {
        int textFieldCount = leftPlayerTexts.size();
        setTextFieldsStatus(textFieldCount, false);
    }


    @Override
    public void enableRequiredSetTextFields() {
        Application application = ApplicationImpl.getInstance();
        Tournament tournament = application.getTournament();
        TournamentSettingsDto settings = tournament.getTournamentSettings();
        GameTypeInfo gameTypeInfo = getGameTypeInfo(settings);

        int setsCount = leftPlayerTexts.size();
        // For game types that disable set fields only the configured number of sets is enabled;
        // otherwise all five rows are.
        if (gameTypeInfo.isDisableSetFields()) {
            setsCount = settings.getNumSets();
        }

        // Only the first setsCount rows are touched, so this relies on disableAllSetTextFields
        // having run first to turn the rest off.
        setTextFieldsStatus(setsCount, true);
    }


    @Override
    public Text getLeftPlayerSumText() {
        return leftPlayerSum;
    }


    @Override
    public Text getRightPlayerSumText() {
        return rightPlayerSum;
    }


    public List<Text> getLeftPlayerTexts() {
        return leftPlayerTexts;
    }


    public List<Text> getRightPlayerTexts() {
        return rightPlayerTexts;
    }


    @Override
    public Button getConfirmButton() {
        return confirmButton;
    }


    @Override
    public void clearAllTextFields() {
        for (int i = 0; i < leftPlayerTexts.size(); i++) {
            Text leftPlayerText = leftPlayerTexts.get(i);
            Text rightPlayerText = rightPlayerTexts.get(i);

            leftPlayerText.setText("");
            rightPlayerText.setText("");
        }

        leftPlayerSum.setText("");
        rightPlayerSum.setText("");
    }


    /**
     * Creates content of this panel presenting all sets and points of the
     * left and right players.
     */
    private void createContent() {
        content.setLayout(new GridLayout(3, false));

        // Always five set rows; setsCount from the settings must not exceed this or get(i) throws.
        for (int i = 1; i <= Tournament.MAX_NUMBER_OF_SETS_IN_GAME; i++) {
            createSetsRow(i);
        }

        // separator for sum rows
        Label separator = new Label(content, SWT.SEPARATOR + SWT.HORIZONTAL);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 3;
        gd.grabExcessHorizontalSpace = true;
        separator.setLayoutData(gd);

        createSumRow();

        // confirm button
        confirmButton = new Button(content, SWT.PUSH);
        confirmButton.setText("Potvrdit zadání");
        confirmButton.setToolTipText("Potvrdit zadání výsledků kola");

        GridData gdButton = new GridData(GridData.FILL_HORIZONTAL);
        gdButton.horizontalSpan = 3;
        gdButton.grabExcessHorizontalSpace = true;
        confirmButton.setLayoutData(gdButton);

        // disable text fields having index above these which
        // must be active
        disableAllSetTextFields();
        enableRequiredSetTextFields();
    }


    /**
     * Creates a row with points for a set. This row has three columns:
     * the first column with the set label, the second column with
     * the left player points and the third column with the right player points.
     *
     * @param itemIndex Index of the item for which points are inputted. It is
     * the ordinary number of the set, beginning from one, not zero.
     */
    private void createSetsRow(final int itemIndex) {
        Label setLabel = new Label(content, SWT.NONE);
        setLabel.setText(itemIndex + ". " + MyResources.getString("tournament.playersPair.set"));

        Text leftPlayerText = createTextField(content);
        leftPlayerTexts.add(leftPlayerText);

        Text rightPlayerText = createTextField(content);
        rightPlayerTexts.add(rightPlayerText);
    }


    /**
     * Creates a text field to enter players points.
     *
     * @param parent Parent for the new input text field.
     * @return Created text field.
     */
    private Text createTextField(final Composite parent) {
        // set text editor
        Text textField = new Text(parent, SWT.BORDER);
        // Two characters per set score, so values range up to 99.
        textField.setTextLimit(MAX_NUMBER_OF_SET_DIGITS);

        GridData gd = new GridData();
        gd.minimumWidth = SET_TEXT_FIELD_WIDTH;
        gd.widthHint = SET_TEXT_FIELD_WIDTH;
        textField.setLayoutData(gd);
        return textField;
    }


    /**
     * Creates a row containing sum of points for the left player in the second
     * column and the right player points in the third column.
     */
    private void createSumRow() {
        Label sumLabel = new Label(content, SWT.NONE);
        sumLabel.setText(MyResources.getString("tournament.playersPair.points"));

        leftPlayerSum = createTextField(content);
        rightPlayerSum = createTextField(content);

        // sums of points have no length limit and cannot be edited
        leftPlayerSum.setTextLimit(Text.LIMIT);
        rightPlayerSum.setTextLimit(Text.LIMIT);

        // Sums are derived values and are disabled so the user cannot edit them.
        leftPlayerSum.setEnabled(false);
        rightPlayerSum.setEnabled(false);
    }


    /**
     * Sets enabled status of the first set text fields.
     *
     * @param count Number of the text fields which status is changed.
     * @param flag <code>true</code> to set the text fields enabled,
     * <code>false</code> to disable them.
     */
    private void setTextFieldsStatus(final int count, final boolean flag) {
        for (int i = 0; i < count; i++) {
            Text leftPlayerText = leftPlayerTexts.get(i);
            Text rightPlayerText = rightPlayerTexts.get(i);

            leftPlayerText.setEnabled(flag);
            rightPlayerText.setEnabled(flag);
        }
    }


    /**
     * Registers listeners with this panel.
     */
    private void registerNonChangeableListeners() {
        createInputFieldValidators();
        createSelectionListeners();
    }


    /**
     * Creates validation listeners ensuring, that all characters entered
     * to the input fields are digits.
     */
    private void createInputFieldValidators() {
        // Only set fields get the digit validator; the sum fields are not in these lists.
        for (int i = 0; i < leftPlayerTexts.size(); i++) {
            Listener leftPlayerTextListener = new IntegerValidationListener();
            Listener rightPlayerTextListener = new IntegerValidationListener();

            Text leftPlayerText = leftPlayerTexts.get(i);
            Text rightPlayerText = rightPlayerTexts.get(i);

            leftPlayerText.addListener(SWT.Verify, leftPlayerTextListener);
            rightPlayerText.addListener(SWT.Verify, rightPlayerTextListener);
        }
    }


    /**
     * Creates listeners selecting text of a sets input field after gaining focus
     * or a mouse click.
     */
    private void createSelectionListeners() {
        for (int i = 0; i < leftPlayerTexts.size(); i++) {
            Text leftPlayerText = leftPlayerTexts.get(i);
            Text rightPlayerText = rightPlayerTexts.get(i);

            // Each field needs its own listener instance because the listener holds the field
            // whose text it selects.
            Listener leftSelectionListener = new SelectAllTextListener(leftPlayerText);
            Listener rightSelectionListener = new SelectAllTextListener(rightPlayerText);

            leftPlayerText.addListener(SWT.FocusIn, leftSelectionListener);
            leftPlayerText.addListener(SWT.MouseDown, leftSelectionListener);

            rightPlayerText.addListener(SWT.FocusIn, rightSelectionListener);
            rightPlayerText.addListener(SWT.MouseDown, rightSelectionListener);
        }
    }


    /**
     * Gets game type info of this tournament.
     *
     * @param settings Tournament settings.
     * @return Requested game type.
     */
    private GameTypeInfo getGameTypeInfo(final TournamentSettingsDto settings) {
        GameTypeRegistry gameTypeRegistry = GameTypeRegistryImpl.getInstance();
        int gameTypeId = settings.getGameType();
        GameTypeInfo gameTypeInfo = gameTypeRegistry.getGameTypeInfo(gameTypeId);
        return gameTypeInfo;
    }
}
