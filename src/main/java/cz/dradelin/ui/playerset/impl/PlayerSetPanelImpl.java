/*
 * Builds the player editing area. A left pane holds the name and identifier fields above the
 * button panel, and a right pane holds the player table, split 20 to 80. The button panel is
 * created before the table panel, because the table panel asks this panel for its buttons while it
 * is being built. Pressing Enter in the name field creates a player through the same routine as
 * the Add button.
 */
package cz.dradelin.ui.playerset.impl;

import cz.dradelin.ui.i18n.MyResources;
import cz.dradelin.ui.playerset.PlayerSetButtonPanel;
import cz.dradelin.ui.playerset.PlayerSetPanel;
import cz.dradelin.ui.playerset.PlayerSetTablePanel;
import cz.dradelin.ui.util.GuiUtils;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class PlayerSetPanelImpl implements PlayerSetPanel {

    private final Composite content;

    /**
     * Name field; registerListeners attaches the Enter-key listener to it.
     */
    private Text playerNameText;
    private Text playerUuidText;

    private PlayerSetTablePanel playerSetTablePanel;
    private PlayerSetButtonPanel playerSetButtonPanel;

    public PlayerSetPanelImpl(Composite parent) {
        this.content = new Composite(parent, SWT.NONE);
        createContents();
    }

    @Override
    public Composite getContent() {
        return this.content;
    }

    @Override
    public Text getPlayerNameText() {
        return this.playerNameText;
    }

    @Override
    public Text getPlayerUuidText() {
        return this.playerUuidText;
    }

    @Override
    public PlayerSetTablePanel getPlayerSetTablePanel() {
        return this.playerSetTablePanel;
    }

    @Override
    public PlayerSetButtonPanel getPlayerSetButtonPanel() {
        return this.playerSetButtonPanel;
    }

    private void createContents() {
        {
            this.content.setLayout(new FillLayout());
            // Outer horizontal split, whose two children are the sash composite and the table
            // body.
            SashForm sf = GuiUtils.createHSashForm(content);
            {
                Composite sash = new Composite(sf, SWT.NONE);
                sash.setLayout(new FillLayout());
                // Inner split holding only the composite with the text fields and buttons.
                SashForm sashForm = GuiUtils.createHSashForm(sash);
                {
                    {
                        Composite c = new Composite(sashForm, SWT.BORDER);
                        // Single column, so each label sits above its field and the button panel
                        // sits below all of them.
                        c.setLayout(new GridLayout(1, false));
                        // player text fields
                        createPlayerTextFields(c);
                        // player buttons
                        this.playerSetButtonPanel = new PlayerSetButtonPanelImpl(this, c);
                    }
                    {
                        // The body is parented to the outer split, not the inner one, which gives
                        // the outer split exactly two children.
                        Composite body = new Composite(sf, SWT.BORDER);
                        body.setLayout(new GridLayout(1, false));
                        // player table
                        this.playerSetTablePanel = new PlayerSetTablePanelImpl(this, body);
                    }
                }
            }
            // Needs playerNameText, which createPlayerTextFields has already created.
            registerListeners();

            // setWeights needs one weight per child of sf, here two, so it must run after both
            // children exist. For example, with a width of 1000 pixels the form pane gets about
            // 200 and the table about 800.
            sf.setWeights(new int[] { 20, 80 });
        }
    }

    private void createPlayerTextFields(Composite parent) {
        {
            Label playerLabel = new Label(parent, SWT.RIGHT);
            playerLabel.setText(MyResources.getString("player.name") + ":");
        }

        {
            this.playerNameText = new Text(parent, SWT.BORDER);
            GridData playerTextgridData = GuiUtils.createHGridData();
            this.playerNameText.setLayoutData(playerTextgridData);
        }

        {
            Label playerIdLabel = new Label(parent, SWT.RIGHT);
            playerIdLabel.setText(MyResources.getString("player.identification") + ":");
        }

        {
            this.playerUuidText = new Text(parent, SWT.BORDER);
            GridData playerIdgridData = GuiUtils.createHGridData();
            this.playerUuidText.setLayoutData(playerIdgridData);
            // Read-only for the user; its content is set only by code.
            this.playerUuidText.setEditable(false);
        }
    }

    private class CreatePlayerKeyListener extends AbstractrCreatePlayerListener implements KeyListener {

        @Override
        public void keyPressed(KeyEvent e) {
            char character = e.character;
            // Only Enter creates a player; every other key, and every key release, is ignored.
            if (character != SWT.CR) {
                // process only when CR is pressed:
                return;
            }
            Button button = playerSetButtonPanel.getCreatePlayerButton();
            // Checking the Add button's enabled state stops the keyboard path from creating a
            // player at any time the Add button could not.
            if (button.isEnabled()) {
                createPlayer();
            }
        }

        @Override
        public void keyReleased(KeyEvent e) {
            // nothing
        }

    }

    private void registerListeners() {
        this.playerNameText.addKeyListener(new CreatePlayerKeyListener());
    }

}
