package cz.dradelin.ui.mainwindow;

import cz.dradelin.ui.playerset.PlayerSetPanel;
import cz.dradelin.ui.tournament.TournamentPanel;

import org.eclipse.swt.widgets.Composite;

/**
 * Stack containing main panels of the program like e.g. player set panel and
 * tournament panel.
 * 
 * The stack contains stack layout where only the panel on the top is visible
 * so it is possible to switch between different panels.
 */
public interface MainWindowPanelStack
{

    /**
     * Provides the composite that the panels must use as their parent.
     */
    public Composite getPanelStack();

    /**
     * Both panels have to be set before their show methods are called.
     */
    public void showPlayerSetPanel();

    public void setPlayerSetPanel(PlayerSetPanel playerSetPanel);

    public void showTournamentPanel();

    public void setTournamentPanel(TournamentPanel tournamentPanel);

    /**
     * Hide all panels of the stack.
     */
    public void hideAll();

}
