/*
 * Process-wide singleton holding GameTypeInfo strategies in a Hashtable keyed by id. Callers
 * register strategies with addGameTypeInfo and fetch them later by the same id.
 */
package cz.dradelin.tournament.gametype.impl;

import cz.dradelin.tournament.gametype.GameTypeInfo;
import cz.dradelin.tournament.gametype.GameTypeRegistry;

import java.util.Hashtable;

public class GameTypeRegistryImpl implements GameTypeRegistry {

	private static GameTypeRegistry instance;
	
	private final Hashtable<Integer, GameTypeInfo> gameTypes = new Hashtable<Integer, GameTypeInfo>();
	
	
	private GameTypeRegistryImpl() {
	}
	
	public static GameTypeRegistry getInstance() {
		if(instance == null) {
			instance = new GameTypeRegistryImpl();
		}
		
		return instance;
	}
	
	@Override
	public void addGameTypeInfo(int gameTypeId, GameTypeInfo gameTypeInfo) {
		// Registering an id again replaces the earlier strategy; Hashtable rejects a null value
		// with NullPointerException.
		gameTypes.put(gameTypeId, gameTypeInfo);
	}
	
	@Override
	public GameTypeInfo getGameTypeInfo(int gameTypeId) {
		GameTypeInfo gameTypeInfo = gameTypes.get(gameTypeId);
		
		// An unknown id fails fast here instead of returning null to the caller.
		if(gameTypeInfo == null) {
			throw new IllegalStateException("GameTypeInfo not found for id " + gameTypeId);
		}
		
		return gameTypeInfo;
	}

}
