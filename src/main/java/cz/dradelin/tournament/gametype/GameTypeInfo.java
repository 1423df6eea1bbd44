package cz.dradelin.tournament.gametype;

import cz.dradelin.tournament.domain.PlayersPair;
import cz.dradelin.tournament.domain.Round;
import cz.dradelin.tournament.domain.RoundPointsSumDto;
import cz.dradelin.tournament.domain.TournamentSettingsDto;

import java.util.List;

/**
 * Strategy for one game type: how set scores turn into round points and which validations run on
 * the entered results. Validation methods return a message text, or null when the data pass.
 */
public interface GameTypeInfo {
	
	/**
	 * Set editable if not
	 * 
	 * @return true - sets are not editable on player form in result list
	 * false - sets follow tournament settings (sets could be added or delete, set editable)
	 */
	boolean isDisableSetFields();
	
	/**
	 * Calculate sum points for both player
	 * 
	 * @param playersPair
	 * @param tournamentSettings
	 * @return sum of points for left and right player
	 */
	RoundPointsSumDto calculateRoundPointsSum(PlayersPair playersPair, TournamentSettingsDto tournamentSettings);
	
	/**
	 * Validate when adding new set to played round (before create new set)
	 * 
	 * @param leftPlayerPoints points of left player
	 * @param rightPlayerPoints points of right player
	 * @param settings to recognize allowed data (set count, ...)
	 * @return message text if is error, null otherwise
	 */
	String validateDataBeforeAddingNewSet(List<Integer> leftPlayerPoints, List<Integer> rightPlayerPoints, TournamentSettingsDto settings);
	
	/**
	 * Validate before creating next round (at the end of current round)
	 * 
	 * @param currentRound
	 * @param settings
	 * @return error message if validation failed, null otherwise
	 */
	String validateDataBeforeCreatingNewRound(Round currentRound, TournamentSettingsDto settings);
	
	/**
	 * Validate when setting all result for one player pair (e.g. 'pridat set', or 'ulozit vysledky')
	 * 
	 * @param leftPlayerPoints points of left player
	 * @param rightPlayerPoints points of right player
	 * @param settings to recognize allowed data (set count, ...)
	 * @return error message if is errro, null otherwise
	 */
	String validateForDataCompleted(List<Integer> leftPlayerPoints, List<Integer> rightPlayerPoints, TournamentSettingsDto settings);
	
}
