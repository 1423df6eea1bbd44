package cz.dradelin.tournament.gametype.impl;

import cz.dradelin.tournament.domain.TournamentSettingsDto;
import cz.dradelin.ui.i18n.MyResources;

import java.util.List;

/**
 * Informace o typu hry pro squash.<p/>
 * Upravuje validace z BadmintonGameTypeInfo dle squashovych pravidel.
 */
public class SquashGameTypeInfo extends BadmintonGameTypeInfo {

	@Override
	public int getDisplaySetBoxesCount(TournamentSettingsDto settings) {
		// Five boxes fit three winning sets; three boxes fit two.
		if (settings.getNumSets() == 2) {
			return 3; //do 2
		}
		return 5;
	}

	/**
	 * Vrati maximalni pocet bodu v setu.<p/>
	 * Existuji ruzne typy her, ktere se hraji do 11 nebo do 21 bodu.
	 */
	@Override
	int getMaxPointsInSet() {
		return 11;
	}

	/**
	 * Ve squashi se maximalni pocet bodu v setu neomezuje.
	 */
	@Override
	String validateForMaxNumber(List<Integer> leftPlayerPoints, List<Integer> rightPlayerPoints) {
		return null;
	}

	/**
	 * Vlastni metoda dle squashovych pravidel.<p/>
	 * Pri stejnem poctu bodu vraci chybovou hlasku. Nad maximem bodu v setu
	 * musi byt rozdil presne 2, jinak vraci chybovou hlasku.
	 */
	@Override
	String validateMaxPointsInSetExceed(int lpp, int rpp) {
		// Unlike badminton there is no 0:0 shortcut, so an unentered set counts as equal points
		// and is rejected.
		if (lpp == rpp) {
			String message = MyResources.getString(
					"tournament.gametype.pointsAreTheSame"
			);
			return message;
		}
		if (lpp <= getMaxPointsInSet() && rpp <= getMaxPointsInSet()) {
			return null;
		}
		int winnerPoints = 0;
		int loserPoints = 0;
		if (lpp > rpp) {
			winnerPoints = lpp;
			loserPoints = rpp;
		} else {
			winnerPoints = rpp;
			loserPoints = lpp;
		}
		int pointsDifference = winnerPoints - loserPoints;
		// There is no upper cap here, so any score above 11 needs a lead of exactly 2, for example
		// 15:13.
		if (pointsDifference != 2) {
			String message = MyResources.getString(
					"tournament.gametype.wrongPointsDifference",
					"2"
			);
			return message;
		}
		return null;
	}

	@Override
	String validateForMaxPoints(List<Integer> leftPlayerPoints, List<Integer> rightPlayerPoints) {
		for (int i = 0; i < leftPlayerPoints.size(); i++) {
			int lpp = leftPlayerPoints.get(i);
			int rpp = rightPlayerPoints.get(i);

			String message = validateForPoints(lpp, rpp);
			if (message != null) {
				return message;
			}
		}
		return null;
	}

	/**
	 * Ve squashi se zbytecna data nekontroluji.
	 */
	@Override
	String validateForUnnecessaryData(List<Integer> lpp, List<Integer> rpp) {
		return null;
	}

}
