/*
 * Serializable holder of tournament configuration: scoring values, set and court counts, display
 * options and descriptive texts. Each field is a plain getter/setter pair with no validation, so
 * any int, including zero or negatives, and any null string is stored as given; the values below
 * are only the defaults of a new instance.
 */
package cz.dradelin.tournament.domain;

import java.io.Serializable;

public class TournamentSettingsDto implements Serializable {
    /**
     * Fixed serial version ID, so serialized settings still deserialize after compatible changes
     * to this class; changing it makes data serialized under the old ID unreadable by standard
     * Java deserialization.
     */
    private static final long serialVersionUID = -6701561549098639925L;

    private int gameType = 0;
    /**
     * numSets defaults to 2, while pairs always keep five point slots
     * (Tournament.MAX_NUMBER_OF_SETS_IN_GAME); nothing in this class links the two values.
     */
    private int numSets = 2;
    private int winnerPoints = 3;
    private int betterPoints = 7;
    private int betterLoserPoints = 1;
    private int worseLoserPoints = 0;
    private int contumPoints = 3;
    private int pointsDistribution = 0;
    private int numCourtes = 3;
    /**
     * Strings stay null until set; tournamentDate is free text rather than a parsed date, so its
     * format is whatever the caller stores.
     */
    private String logoFileName;
    private boolean displayCourtNumber = true;
    private String tournamentName;
    private String tournamentPlace;
    private String tournamentDate;

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public int getNumSets() {
        return numSets;
    }

    public void setNumSets(int numSets) {
        this.numSets = numSets;
    }

    public int getWinnerPoints() {
        return winnerPoints;
    }

    public void setWinnerPoints(int winnerPoints) {
        this.winnerPoints = winnerPoints;
    }

    public int getBetterPoints() {
        return betterPoints;
    }

    public void setBetterPoints(int betterPoints) {
        this.betterPoints = betterPoints;
    }

    public int getBetterLoserPoints() {
        return betterLoserPoints;
    }

    public void setBetterLoserPoints(int betterLoserPoints) {
        this.betterLoserPoints = betterLoserPoints;
    }

    public int getWorseLoserPoints() {
        return worseLoserPoints;
    }

    public void setWorseLoserPoints(int worseLoserPoints) {
        this.worseLoserPoints = worseLoserPoints;
    }

    public int getContumPoints() {
        return contumPoints;
    }

    public void setContumPoints(int contumPoints) {
        this.contumPoints = contumPoints;
    }

    public int getNumCourtes() {
        return numCourtes;
    }

    public void setNumCourtes(int numCourtes) {
        this.numCourtes = numCourtes;
    }

    public boolean isDisplayCourtNumber() {
        return displayCourtNumber;
    }

    public void setDisplayCourtNumber(boolean displayCourtNumber) {
        this.displayCourtNumber = displayCourtNumber;
    }

    public String getLogoFileName() {
        return logoFileName;
    }

    public void setLogoFileName(String logoFileName) {
        this.logoFileName = logoFileName;
    }

    public int getPointsDistribution() {
        return pointsDistribution;
    }

    public void setPointsDistribution(int pointsDistribution) {
        this.pointsDistribution = pointsDistribution;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public String getTournamentPlace() {
        return tournamentPlace;
    }

    public void setTournamentPlace(String tournamentPlace) {
        this.tournamentPlace = tournamentPlace;
    }

    public String getTournamentDate() {
        return tournamentDate;
    }

    public void setTournamentDate(String tournamentDate) {
        this.tournamentDate = tournamentDate;
    }
}
