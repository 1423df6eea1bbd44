/*
 * Builds the player-set button area as two side-by-side groups: record buttons (add, reset,
 * modify, delete) on the left and ordering buttons (up, down, randomize, print) on the right. Each
 * button takes its label and tooltip from the resource bundle. When clicked, most buttons look up
 * a named action in the global action registry and run it. Add instead goes through the shared
 * create-player routine, and Randomize uses its own listener. All buttons except Add and Print
 * start disabled, and nothing in this class enables them, so the getters are how other code
 * toggles them.
 */
package cz.dradelin.ui.playerset.impl;

import cz.dradelin.common.ui.action.ActionRegistry;
import cz.dradelin.common.ui.action.impl.ActionRegistryImpl;
import cz.dradelin.ui.action.ActionManager;
import cz.dradelin.ui.i18n.MyResources;
import cz.dradelin.ui.playerset.PlayerSetButtonPanel;
import cz.dradelin.ui.playerset.PlayerSetPanel;
import cz.dradelin.ui.playerset.listener.RandomPlayerSetListener;
import cz.dradelin.ui.util.GuiUtils;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class PlayerSetButtonPanelImpl implements PlayerSetButtonPanel {

    /**
     * Root composite of this panel, created in the constructor under the given parent and returned
     * by getContent.
     */
    private final Composite content;
    /**
     * Owning panel; in this class it is used only to be handed back through getPlayerSetPanel.
     */
    private final PlayerSetPanel playerSetPanel;

    /**
     * Button fields are assigned by createContent during construction, so they are non-null once
     * the constructor returns.
     */
    private Button createPlayerButton;
    private Button resetPlayerButton;
    private Button updatePlayerButton;

    private Button removePlayerButton;
    private Button movePlayerUpButton;
    private Button movePlayerDownButton;
    private Button randomPlayerSetButton;
    private Button printPlayerSetButton;

    /**
     * The composite must exist before createContent, which lays it out and fills it.
     * PlayerSetPanelImpl passes itself in while its own constructor is still running, before its
     * table panel exists, so code here should only store the reference.
     */
    public PlayerSetButtonPanelImpl(PlayerSetPanel playerSetPanel, Composite parent) {
        this.content = new Composite(parent, SWT.NONE);
        this.playerSetPanel = playerSetPanel;
        createContent();
    }

    @Override
    public Composite getContent() {
        return this.content;
    }

    @Override
    public PlayerSetPanel getPlayerSetPanel() {
        return this.playerSetPanel;
    }

    @Override
    public Button getCreatePlayerButton() {
        return this.createPlayerButton;
    }

    @Override
    public Button getResetPlayerButton() {
        return this.resetPlayerButton;
    }

    @Override
    public Button getUpdatePlayerButton() {
        return updatePlayerButton;
    }

    @Override
    public Button getRemovePlayerButton() {
        return removePlayerButton;
    }

    @Override
    public Button getMovePlayerUpButton() {
        return movePlayerUpButton;
    }

    @Override
    public Button getMovePlayerDownButton() {
        return this.movePlayerDownButton;
    }

    @Override
    public Button getRandomPlayerSetButton() {
        return this.randomPlayerSetButton;
    }

    @Override
    public Button getPrintPlayerSetButton() {
        return this.printPlayerSetButton;
    }

    private void createContent() {
        // Two equal-width columns: the record group takes the first cell and the ordering group
        // the second, in the order they are created below.
        this.content.setLayout(new GridLayout(2, true));
        GridData gridData = GuiUtils.createHGridData();
        this.content.setLayoutData(gridData);

        createRecordButtons(this.content);
        createPlayerMoveButtons(this.content);
    }

    private void createRecordButtons(Composite parent) {
        Group group = new Group(parent, SWT.NONE);
        // Vertical, so buttons stack; fill makes them all the same width.
        RowLayout rowLayout = new RowLayout(SWT.VERTICAL);
        rowLayout.fill = true;
        // Five-pixel margins between the group border and the button column.
        rowLayout.marginHeight = 5;
        rowLayout.marginWidth = 5;
        group.setLayout(rowLayout);
        // Group caption comes from the resource key for player records.
        String playerRecordText = MyResources.getString("playerset.player.record");
        group.setText(playerRecordText);

        {
            this.createPlayerButton = new Button(group, SWT.PUSH);
            // Five spaces of padding on each side widen this first button; because fill gives
            // every button in the column the widest width, the whole record column becomes wider,
            // not just Add.
            String playerAddText = "     " + MyResources.getString("playerset.player.add") + "     ";
            this.createPlayerButton.setText(playerAddText);
            String playerAddTooltip = MyResources.getString("playerset.player.add.tooltip");
            this.createPlayerButton.setToolTipText(playerAddTooltip);
            // Add delegates to the shared create-player routine through CreatePlayerListener, so a
            // click runs the same two actions as pressing Enter in the name field.
            this.createPlayerButton.addSelectionListener(new CreatePlayerListener());
        }

        {
            this.resetPlayerButton = new Button(group, SWT.PUSH);
            String playerResetText = MyResources.getString("playerset.player.reset");
            this.resetPlayerButton.setText(playerResetText);
            String playerResetTooltip = MyResources.getString("playerset.player.reset.tooltip");
            this.resetPlayerButton.setToolTipText(playerResetTooltip);
            // Starts disabled and stays so until other code enables it through
            // getResetPlayerButton.
            this.resetPlayerButton.setEnabled(false);

            // The registry is queried on every click rather than once at construction, so the
            // action is looked up at the moment it runs.
            this.resetPlayerButton.addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent event) {
                    ActionRegistry actionRegistry = ActionRegistryImpl.getInstance();
                    Action action = actionRegistry.getAction(ActionManager.RESET_PLAYER_ACTION);
                    action.run();
                }
            });
        }

        {
            this.updatePlayerButton = new Button(group, SWT.PUSH);
            String playerUpdateText = MyResources.getString("playerset.player.modify");
            this.updatePlayerButton.setText(playerUpdateText);
            String playerUpdateTooltip = MyResources.getString("playerset.player.modify.tooltip");
            this.updatePlayerButton.setToolTipText(playerUpdateTooltip);
            this.updatePlayerButton.setEnabled(false);

            this.updatePlayerButton.addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent event) {
                    ActionRegistry actionRegistry = ActionRegistryImpl.getInstance();
                    Action action = actionRegistry.getAction(ActionManager.UPDATE_PLAYER_ACTION);
                    action.run();
                }
            });
        }

        {
            this.removePlayerButton = new Button(group, SWT.PUSH);
            String playerRemoveText = MyResources.getString("playerset.player.delete");
            this.removePlayerButton.setText(playerRemoveText);
            String playerRemoveTooltip = MyResources.getString("playerset.player.delete.tooltip");
            this.removePlayerButton.setToolTipText(playerRemoveTooltip);
            this.removePlayerButton.setEnabled(false);

            this.removePlayerButton.addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent event) {
                    ActionRegistry actionRegistry = ActionRegistryImpl.getInstance();
                    Action action = actionRegistry.getAction(ActionManager.REMOVE_PLAYER_ACTION);
                    action.run();
                }
            });
        }
    }

    private void createPlayerMoveButtons(Composite parent) {
        // Uses the same vertical, fill, five-pixel layout as the record group, so both columns
        // look alike.
        Group group = new Group(parent, SWT.NONE);
        RowLayout rowLayout = new RowLayout(SWT.VERTICAL);
        rowLayout.fill = true;
        rowLayout.marginHeight = 5;
        rowLayout.marginWidth = 5;
        group.setLayout(rowLayout);
        {
            // Right- and top-aligned in the second grid column while grabbing the spare space, so
            // the group sits against the right edge instead of stretching.
            GridData gridData = new GridData(SWT.RIGHT, SWT.BEGINNING, true, true);
            group.setLayoutData(gridData);
        }

        {
            this.movePlayerUpButton = new Button(group, SWT.PUSH);
            // Same five-space padding as Add, which widens the ordering column for all its
            // buttons.
            String playerUpText = "     " + MyResources.getString("playerset.player.moveUp") + "     ";
            this.movePlayerUpButton.setText(playerUpText);
            String playerUpTooltip = MyResources.getString("playerset.player.moveUp.tooltip");
            this.movePlayerUpButton.setToolTipText(playerUpTooltip);
            this.movePlayerUpButton.setEnabled(false);

            this.movePlayerUpButton.addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent event) {
                    ActionRegistry actionRegistry = ActionRegistryImpl.getInstance();
                    Action action = actionRegistry.getAction(ActionManager.MOVE_PLAYER_UP_ACTION);
                    action.run();
                }
            });
        }

        {
            // Down mirrors Up but has no padding, since Up already sets the column width.
            this.movePlayerDownButton = new Button(group, SWT.PUSH);
            String playerDownText = MyResources.getString("playerset.player.moveDown");
            this.movePlayerDownButton.setText(playerDownText);
            String playerDownTooltip = MyResources.getString("playerset.player.moveDown.tooltip");
            this.movePlayerDownButton.setToolTipText(playerDownTooltip);
            this.movePlayerDownButton.setEnabled(false);

            this.movePlayerDownButton.addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent event) {
                    ActionRegistry actionRegistry = ActionRegistryImpl.getInstance();
                    Action action = actionRegistry.getAction(ActionManager.MOVE_PLAYER_DOWN_ACTION);
                    action.run();
                }
            });
        }

        {
            this.randomPlayerSetButton = new Button(group, SWT.PUSH);
            String randomPlayerSetText = MyResources.getString("playerset.player.randomize");
            this.randomPlayerSetButton.setText(randomPlayerSetText);
            String randomPlayerSetTooltip = MyResources.getString("playerset.player.randomize.tooltip");
            this.randomPlayerSetButton.setToolTipText(randomPlayerSetTooltip);
            this.randomPlayerSetButton.setEnabled(false);

            // Randomize runs its own listener class instead of a registry action.
            this.randomPlayerSetButton.addSelectionListener(new RandomPlayerSetListener());
        }

        {
            this.printPlayerSetButton = new Button(group, SWT.PUSH);
            // Print is the one ordering button left enabled, and it shows the same resource text
            // as both its label and its tooltip.
            this.printPlayerSetButton.setText(MyResources.getString("playerset.print"));
            this.printPlayerSetButton.setToolTipText(MyResources.getString("playerset.print"));

            this.printPlayerSetButton.addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent event) {
                    ActionRegistry actionRegistry = ActionRegistryImpl.getInstance();
                    Action action = actionRegistry.getAction(ActionManager.PRINT_PLAYER_SET_ACTION);
                    action.run();
                }
            });
        }
    }

    /**
     * Non-static inner class that maps a button click onto the inherited createPlayer routine.
     */
    private class CreatePlayerListener extends AbstractrCreatePlayerListener implements SelectionListener {

        @Override
        public void widgetDefaultSelected(SelectionEvent e) {
            // nothing
        }

        @Override
        public void widgetSelected(SelectionEvent e) {
            createPlayer();
        }

    }

}
