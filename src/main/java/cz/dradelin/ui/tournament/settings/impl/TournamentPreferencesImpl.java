/*
 * Builds and opens a JFace PreferenceDialog with four pages: points, courts, logo images and
 * tournament identification. Every page gets the same settings DTO and started flag. The points
 * and identification pages write their edits into that DTO on OK, so getTournamentSettings returns
 * the edited object. getReturnCode reads from the dialog created in open, so open must run first.
 */
package cz.dradelin.ui.tournament.settings.impl;

import cz.dradelin.tournament.domain.TournamentSettingsDto;
import cz.dradelin.ui.i18n.MyResources;
import cz.dradelin.ui.tournament.settings.TournamentSettingsDialog;

import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.preference.PreferenceNode;
import org.eclipse.swt.widgets.Shell;

/**
 * Implementation of tournament settings.
 * 
 *
 */
public class TournamentPreferencesImpl implements TournamentSettingsDialog {

	private final Shell parentShell;
	/** zobrazovaci dialog */
	private PreferenceDialog dialog;
	/** reprezentujici vlastnosti turnaje */
	private final TournamentSettingsDto tournamentSettings;
	/** rika, zda se dany turnaj uz hral */
	private final boolean started;

	/**
	 * These pages are replaced with new instances on each open call.
	 */
	private PointsPreferencesPage pointsPage;
	private CourtPreferencesPage courtesPage;
	private ImagesPreferencesPage imagesPage;
	private TournamentIdentificationPage tournamentIdentificationPage;

	public TournamentPreferencesImpl(Shell parentShell,TournamentSettingsDto tournamentSettings, boolean started) {
		this.parentShell     = parentShell;
		this.tournamentSettings = tournamentSettings;
		this.started         = started;
	}

	/**
	 * Vrati navratovou hodnotu ze zobrazeniho dialogu.
	 * 
	 * @return return code
	 */
	@Override
	public int getReturnCode() {
		// dialog is null until open has run, so calling this earlier throws NullPointerException.
		return dialog.getReturnCode();
	}

	/**
	 * Vrati nastaveni turnaje.
	 * 
	 * @return tournamentSettings
	 */
	@Override
	public TournamentSettingsDto getTournamentSettings() {
		// Returns the same instance passed to the constructor, which the pages update in place.
		return tournamentSettings;
	}

	/**
	 * Zobrazi dialog.
	 * 
	 * @return konstanta reprezentujici navratovou hodnotu
	 */
	@Override
	public int open() {
		final PreferenceManager mgr = new PreferenceManager();

		final String pointsTitle   	   = MyResources.getString("tournament.preferences.points");
		final String courtesTitle  	   = MyResources.getString("tournament.preferences.courtes");
		final String imagesTitle 		= MyResources.getString("tournament.preferences.logoImages");
		final String identificationTitle = MyResources.getString("tournament.preferences.tournamentIdentification");

		// All four pages share one DTO, so their edits accumulate in the same object.
		pointsPage   	= new PointsPreferencesPage(tournamentSettings, started);
		courtesPage  	= new CourtPreferencesPage(tournamentSettings, started);
		imagesPage 		= new ImagesPreferencesPage(tournamentSettings, started);
		tournamentIdentificationPage = new TournamentIdentificationPage(tournamentSettings,started);

		pointsPage.setTitle(pointsTitle);
		courtesPage.setTitle(courtesTitle);
		imagesPage.setTitle(imagesTitle);
		tournamentIdentificationPage.setTitle(identificationTitle);

		// Each title serves both as the node id and as the label shown in the page tree.
		final PreferenceNode pointsNode   	   = new PreferenceNode(pointsTitle,pointsPage);
		final PreferenceNode courtesNode  	   = new PreferenceNode(courtesTitle, courtesPage);
		final PreferenceNode imagesNode 	   = new PreferenceNode(imagesTitle,imagesPage);
		final PreferenceNode identificatioNode = new PreferenceNode(identificationTitle,tournamentIdentificationPage);

		// Order of addition gives the order of the pages in the dialog's tree.
		mgr.addToRoot(pointsNode);
		mgr.addToRoot(courtesNode);
		mgr.addToRoot(imagesNode);
		mgr.addToRoot(identificatioNode);

		dialog = new PreferenceDialog(parentShell, mgr);
		// Returns the dialog's return code, e.g. Window.OK or Window.CANCEL, which getReturnCode
		// also reports afterwards.
		return dialog.open();
	}

}
