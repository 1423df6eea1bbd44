/*
 * Holds the main panels in one composite with a stack layout, so that only the top control is
 * visible. The setters store the panels, and the show methods bring one of them to the top.
 */
package cz.dradelin.ui.mainwindow.impl;

import cz.dradelin.ui.mainwindow.MainWindowPanelStack;
import cz.dradelin.ui.playerset.PlayerSetPanel;
import cz.dradelin.ui.tournament.TournamentPanel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.widgets.Composite;

public class MainWindowPanelStackImpl implements MainWindowPanelStack
{

    private final Composite panelStack;
    private final StackLayout stackLayout;

    private PlayerSetPanel playerSetPanel;
    private TournamentPanel tournamentPanel;

    public MainWindowPanelStackImpl(Composite parent)
    {
        panelStack = new Composite(parent, SWT.NONE);
        stackLayout = new StackLayout();
        panelStack.setLayout(stackLayout);
    }

    @Override
    public Composite getPanelStack()
    {
        return panelStack;
    }

    @Override
    public void showPlayerSetPanel()
    {
        // Requires setPlayerSetPanel to have been called first; layout must follow the change of
        // top control, or the previous panel stays on screen.
        stackLayout.topControl = playerSetPanel.getContent();
        panelStack.layout();
    }

    @Override
    public void setPlayerSetPanel(PlayerSetPanel playerSetPanel)
    {
        this.playerSetPanel = playerSetPanel;
    }

    @Override
    public void showTournamentPanel()
    {
        stackLayout.topControl = tournamentPanel.getContent();
        panelStack.layout();
    }

    @Override
    public void setTournamentPanel(TournamentPanel tournamentPanel)
    {
        this.tournamentPanel = tournamentPanel;
    }

    @Override
    public void hideAll()
    {
        // With no top control, the stack layout hides every child.
        stackLayout.topControl = null;
        panelStack.layout();
    }

}
