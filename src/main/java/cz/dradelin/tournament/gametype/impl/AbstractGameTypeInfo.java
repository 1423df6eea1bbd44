/*
 * Shared helper that adds a two-element left/right array into a running sum, index by index.
 */
package cz.dradelin.tournament.gametype.impl;

public class AbstractGameTypeInfo {
	
	protected void addToSumArray(Integer[] sumArray, Integer[] setPoints) {
		sumArray[0] = sumArray[0] +  setPoints[0];
		sumArray[1] =  sumArray[1] + setPoints[1];
	}
}
