/*
 * Provides the scoring page, where a read-only combo chooses one of three game-type panels held in
 * a GameTypePageStack, all backed by the shared settings DTO. createContents builds the combo and
 * creates the three panels on the stack's composite. It adds them in the same order as the combo
 * items, so a combo index is also a panel index. It then attaches the combo listener, fills every
 * panel from the DTO, selects and shows the stored game type, and disables panels and combo once
 * the tournament has started. On OK, performOk copies only the selected panel's fields, plus the
 * game type, into the DTO.
 */
package cz.dradelin.ui.tournament.settings.impl;

import cz.dradelin.tournament.domain.TournamentSettingsDto;
import cz.dradelin.ui.i18n.MyResources;
import cz.dradelin.ui.tournament.settings.BadmintonPreferencesPanel;
import cz.dradelin.ui.tournament.settings.GameTypePageStack;
import cz.dradelin.ui.tournament.settings.GameTypePreferencesPanel;
import cz.dradelin.ui.tournament.settings.PlayedSetsPreferencesPanel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Implementace stranky pro zadavani bodu v turnaji.
 *
 *
 */
public class PointsPreferencesPage extends AbstractPreferencesPage {

    /**combo pro vyber typu hry*/
    private Combo gameType;

    /**skladani panelu*/
    private GameTypePageStack gameTypePageStack;

    /**
     * Konstruktor.
     * @param tournamentSettings vlastnosti turnaje
     * @param started true, pokud turnaj zacal, jinak false
     */
    public PointsPreferencesPage(TournamentSettingsDto tournamentSettings,
            boolean started) {
        super(tournamentSettings, started);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean performOk() {
        // gameType is assigned only in createContents, so if the page contents were never created
        // the DTO is left untouched and OK still succeeds.
        if (this.gameType == null) {
            return true;
        }

        // Index 0 is played sets, 1 win sets and 2 badminton, matching both the combo items and
        // the addPanel order below.
        int gameTypeIndex = this.gameType.getSelectionIndex();

        // Only the selected panel writes into the DTO; values in the other, hidden panels are not
        // copied here.
        GameTypePreferencesPanel panel = this.gameTypePageStack.getPanel(gameTypeIndex);
        panel.updateTournamentSettings(getTournamentSettingsDto());

        // uloz se game type
        getTournamentSettingsDto().setGameType(gameType.getSelectionIndex());

        // Returns true on every path, so this page never stops the dialog from closing.
        return true;
    }

    /**
     * {@inheritDoc}
     */
    protected Control createContents(Composite parent) {
        // A single column stacks the game-type row above the panel stack.
        Composite content = new Composite(parent, SWT.NONE);
        GridLayout gridLayout = new GridLayout(1, false);
        GridData gridData = new GridData(GridData.FILL_BOTH);
        content.setLayout(gridLayout);
        content.setLayoutData(gridData);

        // typ hry
        Composite gameTypeContainer = new Composite(content, SWT.NONE);
        // Two columns hold the label and the combo side by side.
        GridLayout gameTypeLayout = new GridLayout(2, false);
        GridData gameTypeData = new GridData(GridData.FILL_HORIZONTAL);
        gameTypeContainer.setLayout(gameTypeLayout);
        gameTypeContainer.setLayoutData(gameTypeData);

        String gameTypeLabel = MyResources.getString("tournament.preferences.gameType");
        String playedSetsLabel = MyResources
                .getString("tournament.preferences.gameType.playedSets");
        String winSetsLabel = MyResources
                .getString("tournament.preferences.gameType.winSets");
        String badmintonLabel = MyResources
                .getString("tournament.preferences.gameType.badminton");

        createLabel(gameTypeLabel + ":", gameTypeContainer);

        // READ_ONLY limits the user to the three listed items, so a chosen index always maps to an
        // added panel.
        gameType = new Combo(gameTypeContainer, SWT.DROP_DOWN | SWT.READ_ONLY);
        gameType.setItems(new String[] { playedSetsLabel, winSetsLabel,
                badmintonLabel });

        // The panels must be built on the stack's own composite rather than on content, so the
        // stack can switch which one is visible.
        gameTypePageStack = new GameTypePageStackImpl(content);
        Composite panelComposite = this.gameTypePageStack.getPanelStack();

        PlayedSetsPreferencesPanel playedSetsPanel = new PlayedSetsPreferencesPanelImpl(
                panelComposite, this.isStarted());
        WinSetsPreferencesPanelImpl winSetsPanel = new WinSetsPreferencesPanelImpl(
                panelComposite, this.isStarted());
        BadmintonPreferencesPanel badmintonPanel = new BadmintonPreferencesPanelImpl(
                panelComposite, this.isStarted());

        // This order fixes each panel's index and must stay in step with the order of the combo
        // items.
        gameTypePageStack.addPanel(playedSetsPanel);
        gameTypePageStack.addPanel(winSetsPanel);
        gameTypePageStack.addPanel(badmintonPanel);

        // pripoji eventy ke comboboxum
        registerNonChangeableListeners();
        // naplni comboboxy
        fillTournamentSettingsIntoInputFields();
        // prectene hodnoty nemohou byt menene, pokud uz turnaj bezi
        disableInputFieldsIfStarted();

        return content;
    }

    /**
     * Pripoji vnitrni eventy ke komponentam, ktere nelze menit v behu turnaje.
     */
    private void registerNonChangeableListeners() {
        SelectionAdapter gameTypeListener = new GameTypeListener(
                gameTypePageStack);
        // prepina panely podle zvoleneho typu hry
        gameType.addSelectionListener(gameTypeListener);
    }

    /**
     * Naplni nastaveni turnaje do vstupnich poli.
     */
    private void fillTournamentSettingsIntoInputFields() {
        // pojede vsechny panely
        int size = this.gameTypePageStack.size();
        // Every panel is filled, not only the visible one, so switching game type later shows the
        // stored values.
        for (int i = 0; i < size; ++i) {
            GameTypePreferencesPanel panel = this.gameTypePageStack.getPanel(i);
            panel.fillTournamentSettingsIntoInputFields(getTournamentSettingsDto());
        }

        int gameTypeSelectionIndex = getTournamentSettingsDto().getGameType();
        // SWT's Combo.select fires no selection event, so the listener does not switch panels here
        // and showPanel must be called explicitly with the same index.
        gameType.select(gameTypeSelectionIndex);
        gameTypePageStack.showPanel(gameTypeSelectionIndex);
    }

    /**
     * Vypne vstupni pole vsech panelu, pokud turnaj uz zacal.
     */
    private void disableInputFieldsIfStarted() {
        // pojede vsechny panely
        int size = this.gameTypePageStack.size();
        // Each panel decides for itself, from its started flag, which of its fields to disable.
        for (int i = 0; i < size; ++i) {
            GameTypePreferencesPanel panel = this.gameTypePageStack.getPanel(i);
            panel.disableInputFieldsIfStarted();
        }

        if (this.isStarted()) {
            // Disabling the combo keeps the game type fixed once the tournament is running.
            this.gameType.setEnabled(false);
        }
    }

}
