/*
 * Builds and runs the application's main window: a JFace application window with a menu bar, a
 * toolbar and a stack holding the player set panel and the tournament panel. The constructor fills
 * the shared action registry and then creates the menu and toolbar managers from its actions.
 * createContents later builds the panels, shows the player set panel, wires the tournament
 * listeners and runs the player id action once. show opens the window and blocks until it closes,
 * and closing asks the user to confirm before the application shuts down.
 */
package cz.dradelin.ui.mainwindow.impl;

import cz.dradelin.Application;
import cz.dradelin.common.lic.LicenceDto;
import cz.dradelin.common.ui.action.ActionRegistry;
import cz.dradelin.common.ui.action.impl.ActionRegistryImpl;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.ui.action.ActionManager;
import cz.dradelin.ui.action.impl.ActionManagerImpl;
import cz.dradelin.ui.i18n.MyResources;
import cz.dradelin.ui.mainwindow.MainWindow;
import cz.dradelin.ui.mainwindow.MainWindowPanelStack;
import cz.dradelin.ui.mainwindow.MessagesManager;
import cz.dradelin.ui.mainwindow.TournamentListenerManager;
import cz.dradelin.ui.playerset.PlayerSetPanel;
import cz.dradelin.ui.playerset.impl.PlayerSetPanelImpl;
import cz.dradelin.ui.tournament.TournamentPanel;
import cz.dradelin.ui.tournament.impl.TournamentPanelImpl;
import cz.dradelin.ui.util.GuiUtils;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ShellAdapter;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.events.ShellListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class MainWindowImpl extends ApplicationWindow implements MainWindow
{

    /**
     * Created with the window itself; it reads the panels back through the getters, so it can only
     * register listeners once createContents has set them.
     */
    private final TournamentListenerManager tournamentListenerManager = new TournamentListenerManagerImpl(this);

    private PlayerSetPanel playerSetPanel;
    private TournamentPanel tournamentPanel;
    private MainWindowPanelStack mainWindowPanelStack;

    public MainWindowImpl(Application application)
    {
        // No parent shell, so the window is top-level.
        super(null);
        // Must come before initializeUiComponents: adding the menu bar and toolbar builds their
        // managers right away, and those managers look up actions in the registry filled here.
        initializeActionRegistry();
        initializeUiComponents();
    }

    @Override
    public MainWindowPanelStack getMainWindowPanelStack()
    {
        return mainWindowPanelStack;
    }

    @Override
    public TournamentListenerManager getTournamentListenerManager()
    {
        return tournamentListenerManager;
    }

    @Override
    public PlayerSetPanel getPlayerSetPanel()
    {
        return playerSetPanel;
    }

    @Override
    public TournamentPanel getTournamentPanel()
    {
        return tournamentPanel;
    }

    @Override
    public Color getSystemColor(int color)
    {
        // Needs the shell, so it works only once the window has been created; system colors belong
        // to the display, and callers must not dispose them.
        Shell shell = getShell();
        Display display = shell.getDisplay();
        return display.getSystemColor(color);
    }

    @Override
    public void show()
    {
        // Blocking makes open run the event loop until the window is closed; the display is
        // disposed only after that, which ends the UI on this thread.
        setBlockOnOpen(true);
        open();
        Display.getCurrent().dispose();
    }

    @Override
    protected Control createContents(Composite parent)
    {
        Application application = ApplicationImpl.getInstance();
        LicenceDto licence = application.getLicence();
        String fullApplicationName = GuiUtils.createFullApplicationName();
        // The title is the full application name, followed by a dash and the licence owner.
        getShell().setText(fullApplicationName + " - " + licence.getLicenceOwner());

        ImageDescriptor imageDescriptor = ImageDescriptor.createFromFile(null, "icons/badminton.png");
        getShell().setImage(imageDescriptor.createImage());

        mainWindowPanelStack = new MainWindowPanelStackImpl(parent);
        Composite panelStack = mainWindowPanelStack.getPanelStack();

        // Both panels are built as children of the stack composite, so the stack layout can switch
        // between them.
        playerSetPanel = new PlayerSetPanelImpl(panelStack);
        tournamentPanel = new TournamentPanelImpl(panelStack);
        
        mainWindowPanelStack.setPlayerSetPanel(playerSetPanel);
        mainWindowPanelStack.setTournamentPanel(tournamentPanel);
        // The player set panel is shown first; the setters must run before this, because showing
        // reads the stored panel.
        mainWindowPanelStack.showPlayerSetPanel();
        
        // Runs after the panel fields are assigned, because the listener manager fetches the
        // player set panel through getPlayerSetPanel.
        tournamentListenerManager.registerListeners(application.getTournament());
        
        ActionRegistry actionRegistry = ActionRegistryImpl.getInstance();
        Action action = actionRegistry.getAction(ActionManager.GENERATE_PLAYER_UUID_ACTION);
        // The player id action runs once at start-up, after the panels and listeners exist.
        action.run();
        
        return parent;
    }

    @Override
    protected MenuManager createMenuManager()
    {
        // The menu bar takes the same action instances as the toolbar, so enabling or disabling an
        // action changes it in both places.
        MenuManager menuBar = new MenuManager("");

        MenuManager fileMenu = new MenuManager(MyResources.getString("mainwindow.file"));
        MenuManager editMenu = new MenuManager(MyResources.getString("mainwindow.edit"));
        MenuManager helpMenu = new MenuManager(MyResources.getString("mainwindow.help"));

        menuBar.add(fileMenu);
        menuBar.add(editMenu);
        menuBar.add(helpMenu);

        completeFileMenu(fileMenu);
        completeEditMenu(editMenu);
        completeHelpMenu(helpMenu);

        return menuBar;
    }

    @Override
    protected ToolBarManager createToolBarManager(int style)
    {

        ToolBarManager toolBarManager = new ToolBarManager(style);

        ActionRegistry actionRegistry = ActionRegistryImpl.getInstance();

        toolBarManager.add(actionRegistry.getAction(ActionManager.NEW_TOURNAMENT_ACTION));
        
        // Separators split the toolbar into three groups: new tournament, then open and save, then
        // the panel switching and settings actions.
        Separator separator = new Separator();
        toolBarManager.add(separator);
        toolBarManager.add(actionRegistry.getAction(ActionManager.OPEN_TOURNAMENT_ACTION));
        toolBarManager.add(actionRegistry.getAction(ActionManager.SAVE_TOURNAMENT_ACTION));

        separator = new Separator();
        toolBarManager.add(separator);
        toolBarManager.add(actionRegistry.getAction(ActionManager.SHOW_PLAYER_SET_PANEL_ACTION));
        toolBarManager.add(actionRegistry.getAction(ActionManager.EDIT_TOURNAMENT_SETTINGS_ACTION));
        toolBarManager.add(actionRegistry.getAction(ActionManager.SHOW_TOURNAMENT_PANEL_ACTION));

        return toolBarManager;
    }

    @Override
    protected ShellListener getShellListener()
    {
        return new ShellAdapter()
        {
            @Override
            public void shellClosed(ShellEvent event)
            {
                MessagesManager messagesManager = new MessagesManagerImpl();
                String message = MyResources.getString("application.exitQuestion");
                int rc = messagesManager.openYesNoCancelQuestionMessage(message);
                // Only YES lets the close go on and shuts the application down; NO and CANCEL both
                // keep the window open.
                event.doit = rc == SWT.YES;
                if (rc == SWT.YES)
                {
                    ApplicationImpl.getInstance().shutdown();
                }
            }
        };
    }

    private void initializeActionRegistry()
    {
        ActionManager actionManager = new ActionManagerImpl();
        ActionRegistry actionRegistry = ActionRegistryImpl.getInstance();
        actionManager.fillActionRegistry(actionRegistry);
    }

    private void initializeUiComponents()
    {
        addMenuBar();
        // WRAP lets toolbar items wrap onto further rows when the window is narrow, and FLAT draws
        // the buttons without raised borders.
        addToolBar(SWT.WRAP | SWT.FLAT);
    }

    private void completeFileMenu(MenuManager fileMenu)
    {
        ActionRegistry actionRegistry = ActionRegistryImpl.getInstance();
        fileMenu.add(actionRegistry.getAction(ActionManager.NEW_TOURNAMENT_ACTION));
        fileMenu.add(actionRegistry.getAction(ActionManager.OPEN_TOURNAMENT_ACTION));

        // The file menu is grouped as new and open, then save and save as, then Excel import and
        // export, then exit.
        Separator separator = new Separator();
        fileMenu.add(separator);
        fileMenu.add(actionRegistry.getAction(ActionManager.SAVE_TOURNAMENT_ACTION));
        fileMenu.add(actionRegistry.getAction(ActionManager.SAVE_AS_TOURNAMENT_ACTION));

        separator = new Separator();
        fileMenu.add(separator);
        fileMenu.add(actionRegistry.getAction(ActionManager.IMPORT_FROM_EXCEL_ACTION));
        fileMenu.add(actionRegistry.getAction(ActionManager.EXPORT_TO_EXCEL_ACTION));

        separator = new Separator();
        fileMenu.add(separator);
        fileMenu.add(actionRegistry.getAction(ActionManager.EXIT_ACTION));
    }

    private void completeEditMenu(MenuManager editMenu)
    {
        ActionRegistry actionRegistry = ActionRegistryImpl.getInstance();
        editMenu.add(actionRegistry.getAction(ActionManager.SHOW_PLAYER_SET_PANEL_ACTION));
        editMenu.add(actionRegistry.getAction(ActionManager.SHOW_TOURNAMENT_PANEL_ACTION));

        Separator separator = new Separator();
        editMenu.add(separator);
        editMenu.add(actionRegistry.getAction(ActionManager.EDIT_TOURNAMENT_SETTINGS_ACTION));
    }

    private void completeHelpMenu(MenuManager helpMenu)
    {
        ActionRegistry actionRegistry = ActionRegistryImpl.getInstance();
        helpMenu.add(actionRegistry.getAction(ActionManager.SHOW_ABOUT_DIALOG_ACTION));
    }

}
