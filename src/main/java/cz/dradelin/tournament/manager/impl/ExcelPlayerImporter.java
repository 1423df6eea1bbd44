/*
 * Imports players from an Excel workbook and exports the final standings back to one. Import reads
 * the second column of the first sheet and adds one player, with a fresh UUID, for each non-empty
 * cell. Export ranks players with PlayersOrderManagerImpl over all rounds and writes rank, name
 * and points row by row into a new workbook at the same path. Reading and writing share the same
 * Cp1250 workbook settings, and library failures are wrapped in ApplicationException.
 */
package cz.dradelin.tournament.manager.impl;

import cz.dradelin.common.ApplicationException;
import cz.dradelin.common.util.StringUtility;
import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.domain.impl.PlayerImpl;
import cz.dradelin.tournament.manager.PlayerImporter;
import cz.dradelin.tournament.manager.PlayerResultsManager;
import cz.dradelin.tournament.manager.playersorder.PlayersOrderManager;
import cz.dradelin.tournament.manager.playersorder.impl.PlayersOrderManagerImpl;

import java.io.File;
import java.util.List;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Class which reads player names from second column of Excel workbook
 * and exports ordered players into it.
 *
 */
public class ExcelPlayerImporter implements PlayerImporter {

	/**
	 * One path serves both import and export, so an export replaces the file that import read.
	 */
	private final String fileName;
	
	public ExcelPlayerImporter(String fileName) {
		this.fileName = fileName;
	}

	public void importPlayers(Tournament tournament) throws ApplicationException {

		Workbook workbook = openWorkbook();
		
		//assume, that first sheet contains names
		Sheet sheet = workbook.getSheet(0);
		
		//get second column, the one where names are exported
		Cell[] cells = sheet.getColumn(1);
		// Players are added in cell order from the top row down.
		for(Cell cell : cells) {
			String cellContent = cell.getContents();
			processCellContent(cellContent, tournament);
		}
		workbook.close();
	}

	public void exportPlayers(Tournament tournament)
			throws ApplicationException {

		// The rounds count is used as the last round ID, so points and ordering cover every round.
		int lastRoundId = tournament.getRoundsCount();
		PlayersOrderManager playersOrderManager = new PlayersOrderManagerImpl();
		List<Player> orderedPlayers = playersOrderManager.generatePlayersOrder(tournament, lastRoundId);
		PlayerResultsManager playerResultsManager = new PlayerResultsManagerImpl();
				
		WritableWorkbook workbook = createWorkbook();
		WritableSheet sheet = workbook.createSheet("Seznam hráčů", 0);

		// Zero-based row index; the rank is index + 1, so the third player goes to row 2 with rank
		// 3.
		int index = 0;
		
		try {
		for(Player player : orderedPlayers) {
			int points = playerResultsManager.getPoints(player, tournament, lastRoundId);
			jxl.write.Number orderId = new jxl.write.Number(0, index, index + 1);
			// Names go to column 1, the same column import reads, so an exported file can be
			// imported again.
			Label name = new Label(1, index, player.getName());
			jxl.write.Number pointsNumber = new jxl.write.Number(2, index, points);
			
			sheet.addCell(orderId);
			sheet.addCell(name);
			sheet.addCell(pointsNumber);
			
			index++;
		}
		// Cells are only persisted by write(), which must come before close().
		workbook.write();
		workbook.close();
		}
		catch(Exception e) {
			throw new ApplicationException("Error when exporting to Excel workbook " + fileName, e);
		}
	}

	private Workbook openWorkbook() throws ApplicationException {
		try {
			File file = new File(fileName);
			WorkbookSettings ws = createWorkbookSettings();
			
			Workbook workbook = Workbook.getWorkbook(file, ws);
			return workbook;
		}
		catch(Exception e) {
			throw new ApplicationException("Error when opening Excel workbook " + fileName, e);
		}		
	}

	private WritableWorkbook createWorkbook() throws ApplicationException {
		try {
			File file = new File(fileName);
			WorkbookSettings ws = createWorkbookSettings();
			
			// Creates a new workbook at the path rather than opening the existing one.
			WritableWorkbook workbook = Workbook.createWorkbook(file, ws);
			return workbook;
		}
		catch(Exception e) {
			throw new ApplicationException("Error when creating Excel workbook " + fileName, e);
		}		
	}

	private WorkbookSettings createWorkbookSettings() {
		WorkbookSettings ws = new WorkbookSettings();
		ws.setEncoding("Cp1250");
		return ws;
	}

	/**
	 * Adds a new player for every non-empty cell content.
	 * 
	 * @param contents
	 * @param tournament
	 */
	private void processCellContent(String contents,
			Tournament tournament) {
		
		// Only null and empty contents are skipped; a cell of spaces still becomes a player.
		if(contents == null) {
			return;
		}
		
		if(contents.equals("")) {
			return;
		}
		
		// we have player name
		String uuid = StringUtility.generateUUID();
		// Each cell gets its own UUID, so repeated names become distinct players.
		Player player = new PlayerImpl();
		player.setName(contents);
		player.setUuid(uuid);
		tournament.addPlayer(player);
	}

}
