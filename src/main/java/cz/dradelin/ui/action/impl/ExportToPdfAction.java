/*
 * Exports the players order of one round to a PDF file. After the user picks a file name,
 * PlayersOrderObjectConverter turns the tournament into a transform Source for roundId, and
 * PdfExporterImpl renders it with the playersorder XSLT stylesheet. The user is told of success,
 * or of a failure that is also logged.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.common.log.ApplicationLogger;
import cz.dradelin.common.print.pdf.ObjectConverter;
import cz.dradelin.common.print.pdf.PdfExporter;
import cz.dradelin.common.print.pdf.impl.PdfExporterImpl;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.ui.i18n.MyResources;
import cz.dradelin.ui.mainwindow.MessagesManager;
import cz.dradelin.ui.mainwindow.impl.MessagesManagerImpl;
import cz.dradelin.ui.tournament.print.pdf.impl.PlayersOrderObjectConverter;

import javax.xml.transform.Source;

/**
 * Export to pdf file.
 */
public class ExportToPdfAction extends AbstractTournamentAction {

	/**
	 * The round whose players order is exported; it is fixed for the life of this action.
	 */
	private final int roundId;

	public ExportToPdfAction(int roundId) {
		this.roundId = roundId;
	}
	
	@Override
	protected void doYourJob() {
        String message = MyResources.getString("pdf.export.chooseFile");
        String[] filterExt = {"*.pdf", "*.*"};
        String fileName = obtainFileNameForSave(message, filterExt);
        if(fileName == null) return;
        
        fileName = checkForSuffix(fileName);
        
        PdfExporter pdfExporter = new PdfExporterImpl();
        
        ObjectConverter objectConverter = new PlayersOrderObjectConverter(roundId);
        
        Application application = ApplicationImpl.getInstance();
        Tournament tournament = application.getTournament();
        MessagesManager messagesManager = new MessagesManagerImpl();
        try {
			Source src = objectConverter.createSourceStream(tournament);
			// The stylesheet path is fixed, so every round's export uses the same layout.
			pdfExporter.exportToPdf(src, fileName, "xslt/playersorder.xslt");
			messagesManager.displayInfoMessage(MyResources.getString("pdf.export.success"));
		} catch (Exception exception) {
			ApplicationLogger.logException(exception.getMessage(), exception);
			messagesManager.displayErrorMessage(MyResources.getString("pdf.export.error"));
		}
	}

	/**
	 * Appends .pdf only when the name does not contain it: "report" becomes "report.pdf", and
	 * "report.pdf" is returned unchanged. The match is case-sensitive and can be anywhere in the
	 * name.
	 */
	private String checkForSuffix(String fileName) {
		int index = fileName.indexOf(".pdf");
		if(index == -1) {
			return fileName + ".pdf";
		}
		return fileName;
	}

}
