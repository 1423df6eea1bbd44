/*
 * Defines the string keys under which the application's UI actions are registered in an
 * ActionRegistry and later looked up, plus the one operation that fills a registry. Callers fetch
 * an action by one of these keys, as AbstractTournamentAction does for the save action, so the
 * same constant must be used for registration and lookup.
 */
package cz.dradelin.ui.action;

import cz.dradelin.common.ui.action.ActionRegistry;

public interface ActionManager {

    public static final String ADD_ROUND_TAB_ACTION = "AddRoundTabAction";

    public static final String CREATE_PLAYER_ACTION = "CreatePlayerAction";

    public static final String EDIT_TOURNAMENT_SETTINGS_ACTION = "EditTournamentSettingsAction";

    public static final String EXIT_ACTION = "ExitAction";

    public static final String EXPORT_TO_EXCEL_ACTION = "ExportToExcelAction";

    public static final String FILL_PLAYER_TABLE_ACTION = "FillPlayerTableAction";

    public static final String GENERATE_PLAYER_UUID_ACTION = "GeneratePlayerUuidAction";

    public static final String HIDE_PLAYER_SET_PANEL_ACTION = "HidePlayerSetPanelAction";

    public static final String HIDE_TOURNAMENT_PANEL_ACTION = "HideTournamentPanelAction";

    public static final String IMPORT_FROM_EXCEL_ACTION = "ImportFromExcelAction";

    public static final String MOVE_PLAYER_DOWN_ACTION = "MovePlayerDownAction";

    public static final String MOVE_PLAYER_UP_ACTION = "MovePlayerUpAction";

    public static final String NEW_TOURNAMENT_ACTION = "NewTournamentAction";

    public static final String OPEN_TOURNAMENT_ACTION = "OpenTournamentAction";

    public static final String PRINT_PLAYER_SET_ACTION = "PrintPlayerSetAction";

    public static final String REMOVE_PLAYER_ACTION = "RemovePlayerAction";

    /**
     * Unlike the other keys, this value has no Action suffix, so lookups should use the constant
     * rather than a retyped string.
     */
    public static final String REMOVE_TOURNAMENT_ROUND_TAB = "RemoveTournamentRoundTab";

    public static final String RESET_PLAYER_ACTION = "ResetPlayerAction";

    public static final String SAVE_AS_TOURNAMENT_ACTION = "SaveAsTournamentAction";

    public static final String SAVE_TOURNAMENT_ACTION = "SaveTournamentAction";

    public static final String SET_PLAYER_DATA_ACTION = "SetPlayerDataAction";

    public static final String SHOW_ABOUT_DIALOG_ACTION = "ShowAboutDialogAction";

    public static final String SHOW_PLAYER_SET_PANEL_ACTION = "ShowPlayerSetPanelAction";

    public static final String SHOW_TOURNAMENT_PANEL_ACTION = "ShowTournamentPanelAction";

    public static final String UPDATE_PLAYER_ACTION = "UpdatePlayerAction";

    /**
     * Implementations are expected to register one action under each key above before any code
     * looks an action up; ActionManagerImpl does this with one fresh instance per key.
     */
    public void fillActionRegistry(ActionRegistry actionRegistry);

}
