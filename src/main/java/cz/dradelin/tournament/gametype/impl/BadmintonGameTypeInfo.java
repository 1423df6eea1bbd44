package cz.dradelin.tournament.gametype.impl;

import cz.dradelin.Application;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.PlayersPair;
import cz.dradelin.tournament.domain.Round;
import cz.dradelin.tournament.domain.RoundPointsSumDto;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.domain.TournamentSettingsDto;
import cz.dradelin.tournament.domain.impl.PlayerImpl;
import cz.dradelin.tournament.domain.impl.PlayersPairImpl;
import cz.dradelin.tournament.manager.impl.PlayerUtility;

import java.util.List;

/**
 * Badminton rules: sets to 21 with a 2 point lead, capped at 30, and at most 2 winning sets.
 */
public class BadmintonGameTypeInfo extends AbstractWinSetsGameTypeInfo {

	public static final int BADMINTON_NUM_SETS = 3;

	@Override
	protected int distributeWinnerPoints(int winnerSetCount, int loserSetCount, TournamentSettingsDto settings) {
		// Distribution 0 means a flat 1 point for the winner and 0 for the loser. Otherwise only a
		// two-set setting is supported; any other set count throws.
		if(settings.getPointsDistribution() == 0)
			return 1;
		else if(settings.getNumSets() == 2) {
			int points = getWinnerPointsFor2Sets(winnerSetCount, loserSetCount);
			return points;
		}
		else {
			throw new IllegalStateException("Unknown ponts distribution for sets count" + settings.getNumSets());
		}
	}



	@Override
	protected int distributeLoserPoints(int winnerSetCount, int loserSetCount, TournamentSettingsDto settings) {
		if(settings.getPointsDistribution() == 0)
			return 0;
		else if(settings.getNumSets() == 2) {
			int points = getLoserPointsFor2Sets(winnerSetCount, loserSetCount);
			return points;
		}
		else {
			throw new IllegalStateException("Unknown points distribution for sets count" + settings.getNumSets());
		}
	}



	@Override
	public boolean isDisableSetFields() {
		// Set fields are fixed for this game type.
		return true;
	}


	@Override
	public String validateDataBeforeAddingNewSet(List<Integer> leftPlayerPoints,
			List<Integer> rightPlayerPoints, TournamentSettingsDto settings) {
		// je zadano v nejakem setu vic nez 30
		String message = validateForMaxNumber(leftPlayerPoints, rightPlayerPoints);
		// The checks run in order and the first failure message wins. Later checks rely on the
		// earlier ones, for example a set of 31:29 is rejected before the 21 point rules are
		// checked.
		if(message != null) 
			return message;
		
		// je zadano v nejakem setu vic nez 21 a zaroven se nedelil o 2 
		message = validateFor21Exceed(leftPlayerPoints, rightPlayerPoints);
		if(message != null) 
			return message;
		
		// v kazdem zadanem setu musi mit aspon jeden hrac 21 bodu
		message = validateFor21Points(leftPlayerPoints, rightPlayerPoints);
		if(message != null) 
			return message;

		// nesmi byt zadano vice nez 2 vitezne sety
		message = validateFor3WinSets(leftPlayerPoints, rightPlayerPoints, settings);
		if(message != null) 
			return message;
		
		// nesmi byt zadan treti set, kdyz uz je zatim jasny vitez
		message = validateForUnnecessaryData(leftPlayerPoints, rightPlayerPoints);
		if(message != null) 
			return message;
		
		return null;
	}

	@Override
	public String validateDataBeforeCreatingNewRound(Round currentRound, TournamentSettingsDto settings) {
		// A single unresolved complete pair stops the round with a question message. Incomplete
		// pairs always pass.
		List<PlayersPair> pairs = currentRound.getPlayerPairs();
		for (PlayersPair pair : pairs) {
			boolean valid = validatePairForWinner(pair, settings);
			if(!valid) {
				String message = "Nejsou správně zadány všechny výsledky zápasů. Chcete přesto pokračovat?";
				return message;
			}
		}
		
		return null;
	}


	@Override
	public String validateForDataCompleted(List<Integer> leftPlayerPoints, List<Integer> rightPlayerPoints, TournamentSettingsDto settings) {
		// The pair's players are placeholders, so only isComplete and the point lists affect the
		// result.
		PlayersPair pair = createPlayersPairForValidation(leftPlayerPoints, rightPlayerPoints);
		
		boolean valid = validatePairForWinner(pair, settings);
		if(!valid) {
			return "Ze zadaných výsledků setů není možné určit jasného vítěze. Doplňte prosím pro tento pár výsledky setů.";
		}
		
		return null;
	}
	
	/**
	 * Validace, jestli je zadany maximalne 2 vitezne sety.
	 * 
	 * @param leftPlayerPoints
	 * @param rightPlayerPoints
	 * @param settings
	 * @return
	 */
	private String validateFor3WinSets(List<Integer> leftPlayerPoints, List<Integer> rightPlayerPoints, TournamentSettingsDto settings) {
		// Counts the set wins per side; three or more for either player is invalid.
		List<Integer[]> winnerFlags = PlayerUtility.getWinnerFlags(leftPlayerPoints, rightPlayerPoints);
		int lpSum = 0;
		int rpSum = 0;
		
		for (int i = 0; i < winnerFlags.size(); i++) {
			lpSum += winnerFlags.get(i)[0];
			rpSum += winnerFlags.get(i)[1];
		}
		
		if(lpSum > 2 || rpSum > 2) {
			return "Chybně zadaný výsledek. Můžou být zadány pouze 2 vítězné sety.";
		}
		
		return null;
	}
	
	/**
	 * Maximalne se muze hrat 30 bodu v 1 setu.
	 * @param leftPlayerPoints
	 * @param rightPlayerPoints
	 * @return
	 */
	private String validateForMaxNumber(List<Integer> leftPlayerPoints, List<Integer> rightPlayerPoints) {
		for (int i = 0; i < leftPlayerPoints.size(); i++) {
			int lpp = leftPlayerPoints.get(i);
			int rpp = rightPlayerPoints.get(i);
			
			// 30 is the upper bound of a set, so 30:29 is accepted here.
			if(lpp > 30 || rpp > 30) {
				return "Chybně zadaný výsledek. Maximální počet bodů v setu nesmí být větší než 30.";
			}
		}
		
		return null;
	}
	
	private String validateFor21Exceed(List<Integer> leftPlayerPoints, List<Integer> rightPlayerPoints) {
		for (int i = 0; i < leftPlayerPoints.size(); i++) {
			int lpp = leftPlayerPoints.get(i);
			int rpp = rightPlayerPoints.get(i);
			
			String message = validate21SetExceed(lpp, rpp);
			if(message != null)
				return message;
		}
				
		return null;
	}

	/**
	 * @param lpp
	 * @param rpp
	 * @return null if ok
	 */
	private String validate21SetExceed(int lpp, int rpp) {
		// Above 21 the lead must be exactly 2, for example 24:22. At 30 a lead of 1 or 2 is
		// accepted (30:29, 30:28), but 30:27 is rejected.
		if(lpp <= 21 && rpp <= 21)
			return null;
		
		if(lpp == rpp) {
			return "Chybně zadaný výsledek. Jeden z výsledků musí být nižší než druhé číslo.";
		}
		
		int winnerPoints = 0;
		int loserPoints = 0;
		if(lpp > rpp) {
			winnerPoints = lpp;
			loserPoints = rpp;
		}
		else {
			winnerPoints = rpp;
			loserPoints = lpp;
		}
		
		int pointsDifference = winnerPoints - loserPoints;
		
		// vyjimka pro 30 bodu (horni hranice), staci rozdil nejvyse 2
		if(winnerPoints == 30) {
			if(pointsDifference > 2) {
				return "Chybně zadaný výsledek. Rozdíl bodů musí být menší nebo roven 2.";
			}
			
			return null;
		}
		
		if(pointsDifference != 2) {
			return "Chybně zadaný výsledek. Rozdíl bodů musí být rovný 2.";
		}
		
		return null;
	}
	
	/**
	 * Nekontroluje maximalni pocet bodu vetsi nez 30. Ale i v pripade 22:20. 
	 * 
	 * @param leftPlayerPoints
	 * @param rightPlayerPoints
	 * @return
	 */
	private String validateFor21Points(List<Integer> leftPlayerPoints, List<Integer> rightPlayerPoints) {
		for (int i = 0; i < leftPlayerPoints.size(); i++) {
			int lpp = leftPlayerPoints.get(i);
			int rpp = rightPlayerPoints.get(i);
			
			String message = validateFor21(lpp, rpp);
			if(message != null)
				return message;
		}
		return null;
	}
	
	/**
	 * 0:0 means an unplayed set and passes. Otherwise one side must reach 21, and 21:21 and 21:20
	 * are rejected. Leads above 2 at 21 are accepted, for example 21:15.
	 */
	private String validateFor21(int lpp, int rpp) {
		if(lpp == 0 && rpp == 0)
			return null;
		
		if(lpp < 21 && rpp < 21) {
			return "Chybně zadaný výsledek. Jedno z čísel musí být rovno 21.";
		}
		
		if(lpp == 21 && rpp == 21) {
			return "Chybně zadaný výsledek. Jeden z výsledků musí být nižší než druhé číslo.";
		}
		if(lpp == 21 && rpp == 20) {
			return "Chybně zadaný výsledek. Rozdíl bodů musí být rovný 2.";
		}
		if(rpp == 21 && lpp == 20) {
			return "Chybně zadaný výsledek. Rozdíl bodů musí být rovný 2.";
		}
		
		return null;
	}
	
	/**
	 * Zjisti, jestli je vysledek v zadanem Pair jasne rozhodnuty.
	 * Nekompletni Pair je vzdy ok.
	 * 
	 * @param pair
	 * @param settings
	 * @return true - jestli je ok
	 */
	private boolean validatePairForWinner(PlayersPair pair, TournamentSettingsDto settings) {
		// An incomplete pair counts as decided, matching the bye scoring in
		// calculateRoundPointsSum.
		if(!pair.isComplete()) 
			return true;
		
		// Only the first set entered counts as undecided. This assumes the point lists have at
		// least three entries.
		boolean oneRowEntered = validateForOneRowEntered(pair);
		if(oneRowEntered)
			return false;
		
		// porovnani souctu bodu obou hracu
		RoundPointsSumDto dto = calculateRoundPointsSum(pair, settings);
		// Equal round points, including 1:1 sets or 0:0, mean there is no clear winner.
		if(dto.getLeftPlayerPoints().intValue() == dto.getRightPlayerPoints().intValue())
			// remiza
			return false;
		
		return true;
	}

	
	private boolean validateForOneRowEntered(PlayersPair pair) {
		List<Integer> lpp = pair.getLeftPlayerPoints();
		List<Integer> rpp = pair.getRightPlayerPoints();
		
		if(lpp.get(1).intValue() == 0 && rpp.get(1).intValue() == 0 && 
				lpp.get(2).intValue() == 0 && rpp.get(2).intValue() == 0) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Nesmi byt zadan treti set, kdyz uz je jasny vitez - nebo ma byt 3 set mensi nez alespon jedno 2 cislo ze zadanych.
	 * 
	 * @param lpp
	 * @param rpp
	 * @return
	 */
	private String validateForUnnecessaryData(List<Integer> lpp, List<Integer> rpp) {
		// Reads the settings from the application singleton rather than from the caller's settings
		// argument.
		Application application = ApplicationImpl.getInstance();
		Tournament tournament = application.getTournament();
		TournamentSettingsDto settings = tournament.getTournamentSettings();
		
		PlayersPair pair = createPlayersPairForValidation(lpp, rpp);
		RoundPointsSumDto dto = calculateRoundPointsSum(pair, settings);
		int lPoints = dto.getLeftPlayerPoints(); 
		int rPoints = dto.getRightPlayerPoints();
		
		// remiza, neni jasny vitez
		if(lPoints == rPoints)
			return null;
		
		List<Integer> winnerPoints = null;
		List<Integer> loserPoints = null;
		if(lPoints > rPoints) {
			winnerPoints = pair.getLeftPlayerPoints();
			loserPoints = pair.getRightPlayerPoints();
		}
		else {
			winnerPoints = pair.getRightPlayerPoints();
			loserPoints = pair.getLeftPlayerPoints();
		}

		// zkontroluj 1.set
		if(winnerPoints.get(0) < loserPoints.get(0))
			return null;
		// zkontroluj 2.set
		if(winnerPoints.get(1) < loserPoints.get(1))
			return null;
		
		// odted je zadan treti set, nesmi byt zadan
		if(winnerPoints.get(2) < loserPoints.get(2)) {
			return "Chybně zadaná data. Pokud je jasný vítěz, není třeba zadávat třetí set.";
		}
		
		return null;
	}

	private PlayersPair createPlayersPairForValidation(List<Integer> lpp, List<Integer> rpp) {
		Player leftPlayer = new PlayerImpl();
		Player rightPlayer = new PlayerImpl();
		
		PlayersPair pair = new PlayersPairImpl(leftPlayer, rightPlayer);
		
		pair.setLeftPlayerPoints(lpp);
		pair.setRightPlayerPoints(rpp);
		
		return pair;
	}

	
}
