package cz.dradelin.ui.tournament.impl;

import cz.dradelin.common.util.StringUtility;
import cz.dradelin.tournament.domain.Player;
import cz.dradelin.ui.i18n.MyResources;
import cz.dradelin.ui.tournament.PlayersPairDetail;
import cz.dradelin.ui.tournament.PlayersPairSetPanel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Implementation of the <code>PlayersPairDetail</code> interface.
 */
public class PlayersPairDetailImpl implements PlayersPairDetail {

    /**
     * Width of the players detail panel and of the panel with the set
     * text fields and command buttons.
     */
    public static final int PLAYERS_DETAIL_PANEL_WIDTH = 375;

    /** Height of the panel with players data. */
    private static final int PLAYERS_DETAIL_PANEL_HEIGHT = 45;

    /** Content of the players pair detail panel. */
    private final Composite content;

    /** ID of the round which details are shown. */
    private final int roundId;

    /** Label to show court ID. */
    private Label courtLabel;

    /** Text with basic data about the left player. */
    private Label leftPlayerData;

    /** Text with basic data about the right player. */
    private Label rightPlayerData;

    /** Panel with the set text fields. */
    private PlayersPairSetPanel playersPairSetPanel;

    /**
     * Creates a new instance of the <code>PlayersPairDetailImpl</code> class.
     *
     * @param parent Parent for the new instance of the players pair detail panel.
     * @param roundId ID of the round which details are shown.
     */
    public PlayersPairDetailImpl(final Composite parent, final int roundId) {
        // The panel is created before layout data is set so the parent's GridLayout can align it
        // to the top of its cell.
        this.content = new Composite(parent, SWT.NONE);
        this.roundId = roundId;

        GridData gd = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
        content.setLayoutData(gd);

        // Must run after roundId is assigned, because the button panel created inside receives it.
        createContent();
    }


    @Override
    public Composite getContent() {
        return content;
    }


    @Override
    public PlayersPairSetPanel getPlayersPairSetPanel() {
        return playersPairSetPanel;
    }


    @Override
    public void setCourtIdText(Integer courtId) {
        // A null court clears the label rather than keeping the previous court.
        String text = "";

        if (courtId != null) {
            String message = MyResources.getString("tournament.playersPair.court");
            // Example: court 3 gives "3. " followed by the localized court word.
            text = courtId + ". " + message;
        }

        courtLabel.setText(text);
        // Packing resizes the label to the new text; without it a longer court text could be
        // clipped to the previous size.
        courtLabel.pack();
    }


    @Override
    public void setLeftPlayerData(final Player player) {
        String text = getPlayerText(player);
        leftPlayerData.setText(text);
    }


    @Override
    public void setRightPlayerData(final Player player) {
        String text = getPlayerText(player);
        rightPlayerData.setText(text);
    }


    /**
     * Creates content of the main panel with players data, score inputs
     * and command buttons.
     */
    private void createContent() {
        // Vertical stacking keeps the order court label, players panel, then sets and buttons
        // panel, following creation order.
        RowLayout rowLayout = new RowLayout(SWT.VERTICAL);
        rowLayout.center = true;
        content.setLayout(rowLayout);


        // create court number label

        courtLabel = new Label(content, SWT.CENTER);
        courtLabel.setText("");


        // create panel with the players detail

        createPlayersDetailPanel();


        // create panel with the sets points and confirm button.

        Composite panelsComposite = new Composite(content, SWT.NONE);

        RowLayout layout = new RowLayout(SWT.HORIZONTAL);
        layout.justify = true;

        RowData rd = new RowData();
        rd.width = PLAYERS_DETAIL_PANEL_WIDTH;
        panelsComposite.setLayoutData(rd);
        panelsComposite.setLayout(layout);

        // dummy composite to shift next content to the center
        new Composite(panelsComposite, SWT.NONE);

        // Must be assigned here because getPlayersPairSetPanel returns this field and is null
        // until construction completes.
        playersPairSetPanel = new PlayersPairSetPanelImpl(panelsComposite);


        // create panel with command buttons

        new PlayersPairDetailButtonPanelImpl(panelsComposite, roundId);
    }


    /**
     * Creates panel with players names.
     */
    private void createPlayersDetailPanel() {
        Composite body = new Composite(content, SWT.BORDER);

        RowData rd = new RowData();
        rd.height = PLAYERS_DETAIL_PANEL_HEIGHT;
        rd.width = PLAYERS_DETAIL_PANEL_WIDTH;
        body.setLayoutData(rd);

        // Three columns: left player, the ":" separator, right player, in the order the labels are
        // created below.
        GridLayout layout = new GridLayout(3, false);
        layout.horizontalSpacing = 0;
        layout.verticalSpacing = 0;
        layout.marginHeight = 0;
        layout.marginTop = 0;

        body.setLayout(layout);

        leftPlayerData = new Label(body, SWT.CENTER);

        Label borderLabel = new Label(body, SWT.CENTER);

        rightPlayerData = new Label(body, SWT.CENTER);

        borderLabel.setText(":");

        GridData gd;

        // Each label needs its own GridData instance; SWT layout data must not be shared between
        // controls.
        gd = createGridDataForText();
        leftPlayerData.setLayoutData(gd);

        gd = createGridDataForText();
        rightPlayerData.setLayoutData(gd);
    }


    /**
     * Creates layout data (grid data) for a label containing user names.
     * This layout allows to appropriately grow names (column width) and
     * align the text.
     *
     * @return Created grid data.
     */
    private GridData createGridDataForText() {
        GridData gd = new GridData(GridData.FILL_BOTH);
        gd.grabExcessHorizontalSpace = true;
        gd.verticalAlignment = SWT.CENTER;
        return gd;
    }


    /**
     * Gets order ID and name of a player.
     *
     * @param player Players whose data are returned.
     * @return String with the order ID in brackets followed by the player
     * name or an empty string if player is not set.
     */
    private String getPlayerText(final Player player) {
        // A null player yields an empty string so the label is cleared instead of throwing.
        if (player == null) {
            return "";
        }

        int id = player.getOrderId();
        String stringId = StringUtility.surroundWithBrackets(id);

        StringBuilder sb = new StringBuilder(stringId);
        sb.append(" ");
        sb.append(player.getName());

        return sb.toString();
    }
}
