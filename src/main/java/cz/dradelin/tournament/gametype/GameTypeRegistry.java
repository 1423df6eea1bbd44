/*
 * Maps integer game type ids to the GameTypeInfo strategy used for scoring.
 */
package cz.dradelin.tournament.gametype;

public interface GameTypeRegistry {

	GameTypeInfo getGameTypeInfo(int gameTypeId);
	
	void addGameTypeInfo(int gameTypeId, GameTypeInfo gameTypeInfo);
}
