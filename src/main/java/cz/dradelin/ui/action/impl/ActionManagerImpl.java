/*
 * Fills an action registry with one new instance of each UI action, keyed by the constants of
 * ActionManager. All 25 keys declared there are registered, each with the action class of matching
 * name, and REMOVE_TOURNAMENT_ROUND_TAB maps to RemoveTournamentRoundTabAction. Because each
 * instance is created once per fill, any state an action keeps is shared by every caller that
 * fetches it from the registry. Actions that need constructor arguments, such as
 * AddAllRoundTabsAction, are not registered here.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.common.ui.action.ActionRegistry;
import cz.dradelin.ui.action.ActionManager;

public class ActionManagerImpl implements ActionManager {

    /**
     * Every instance is built with no arguments, so any context an action needs is looked up when
     * it runs, as AddRoundTabAction does through the application singleton.
     */
    public void fillActionRegistry(ActionRegistry actionRegistry) {
        actionRegistry.registerAction(ADD_ROUND_TAB_ACTION, new AddRoundTabAction());
        actionRegistry.registerAction(CREATE_PLAYER_ACTION, new CreatePlayerAction());
        actionRegistry.registerAction(EDIT_TOURNAMENT_SETTINGS_ACTION, new EditTournamentSettingsAction());
        actionRegistry.registerAction(EXIT_ACTION, new ExitAction());
        actionRegistry.registerAction(EXPORT_TO_EXCEL_ACTION, new ExportToExcelAction());
        actionRegistry.registerAction(FILL_PLAYER_TABLE_ACTION, new FillPlayerTableAction());
        actionRegistry.registerAction(GENERATE_PLAYER_UUID_ACTION, new GeneratePlayerUuidAction());
        actionRegistry.registerAction(HIDE_PLAYER_SET_PANEL_ACTION, new HidePlayerSetPanelAction());
        actionRegistry.registerAction(HIDE_TOURNAMENT_PANEL_ACTION, new HideTournamentPanelAction());
        actionRegistry.registerAction(IMPORT_FROM_EXCEL_ACTION, new ImportFromExcelAction());
        actionRegistry.registerAction(MOVE_PLAYER_DOWN_ACTION, new MovePlayerDownAction());
        actionRegistry.registerAction(MOVE_PLAYER_UP_ACTION, new MovePlayerUpAction());
        actionRegistry.registerAction(NEW_TOURNAMENT_ACTION, new NewTournamentAction());
        actionRegistry.registerAction(OPEN_TOURNAMENT_ACTION, new OpenTournamentAction());
        actionRegistry.registerAction(PRINT_PLAYER_SET_ACTION, new PrintPlayerSetAction());
        actionRegistry.registerAction(REMOVE_PLAYER_ACTION, new RemovePlayerAction());
        actionRegistry.registerAction(REMOVE_TOURNAMENT_ROUND_TAB, new RemoveTournamentRoundTabAction());
        actionRegistry.registerAction(RESET_PLAYER_ACTION, new ResetPlayerAction());
        actionRegistry.registerAction(SAVE_AS_TOURNAMENT_ACTION, new SaveAsTournamentAction());
        actionRegistry.registerAction(SAVE_TOURNAMENT_ACTION, new SaveTournamentAction());
        actionRegistry.registerAction(SET_PLAYER_DATA_ACTION, new SetPlayerDataAction());
        actionRegistry.registerAction(SHOW_ABOUT_DIALOG_ACTION, new ShowAboutDialogAction());
        actionRegistry.registerAction(SHOW_PLAYER_SET_PANEL_ACTION, new ShowPlayerSetPanelAction());
        actionRegistry.registerAction(SHOW_TOURNAMENT_PANEL_ACTION, new ShowTournamentPanelAction());
        actionRegistry.registerAction(UPDATE_PLAYER_ACTION, new UpdatePlayerAction());
    }

}
