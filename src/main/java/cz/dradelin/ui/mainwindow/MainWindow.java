/*
 * Contract for the top-level application window, through which other UI code reaches the shell,
 * the main panels and their stack, and display system colors; the table item converters, for one,
 * take their odd row background from getSystemColor.
 */
package cz.dradelin.ui.mainwindow;

import cz.dradelin.ui.playerset.PlayerSetPanel;
import cz.dradelin.ui.tournament.TournamentPanel;

import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Shell;

public interface MainWindow
{

    public static final int DEFAULT_TABLE_ROW_HEIGHT = 23;

    /**
     * Show main window and get application goes into its main event loop
     */
    public void show();

    public TournamentListenerManager getTournamentListenerManager();

    public Shell getShell();

    public boolean close();

    public MainWindowPanelStack getMainWindowPanelStack();

    public PlayerSetPanel getPlayerSetPanel();

    public TournamentPanel getTournamentPanel();

    public Color getSystemColor(int color);

    public ToolBarManager getToolBarManager();

}
