/*
 * Renders the standings page for a round. For each player, in the order given, it writes one row
 * with the rank, order id and name, the player's points, total points against opponents' points,
 * and total balls against opponents' balls. Ranks come from list position, not from any player
 * field, so the caller's ordering decides the printed ranks. Scores are computed on demand through
 * a PlayerResultsManagerImpl created per call and through PlayerUtility.
 */
package cz.dradelin.ui.tournament.print.impl;

import cz.dradelin.common.ui.print.AbstractPrintConverter;
import cz.dradelin.common.util.StringUtility;
import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.manager.PlayerResultsManager;
import cz.dradelin.tournament.manager.impl.PlayerResultsManagerImpl;
import cz.dradelin.tournament.manager.impl.PlayerTotalResultsDto;
import cz.dradelin.tournament.manager.impl.PlayerUtility;
import cz.dradelin.ui.i18n.MyResources;
import cz.dradelin.ui.tournament.print.PlayersOrderViewConverter;

import java.util.List;

public class PlayersOrderViewConverterImpl extends AbstractPrintConverter implements PlayersOrderViewConverter {
    
    /*
     * (non-Javadoc)
     * @see cz.dradelin.ui.tournament.print.PlayersOrderViewConverter#generateHtmlContent(java.util.List, cz.dradelin.tournament.domain.Tournament, int)
     */
    public String generateHtmlContent(List<Player> orderedPlayers, Tournament tournament, int roundId) {
        // A fresh manager is made per call and is used for both the points and the total-results
        // summary.
        PlayerResultsManager playerResultsManager = new PlayerResultsManagerImpl();
        String[] args = {String.valueOf(roundId)};
        String title = MyResources.getString("tournament.playersorder.print.title", args);
        StringBuilder stringBuilder = this.generatePageBegin(title);

        // Starts at 1 and adds 2 before each row, so rows land at 3cm, 5cm, 7cm and so on, 2cm
        // apart.
        int rowPosition = 1;
        int playersOrderId = 0;
        for (Player player : orderedPlayers) {
            // Prints the serial number of the player and his name
            rowPosition += 2;
            playersOrderId++;
            String playerId = StringUtility.surroundWithBrackets(player.getOrderId());
            // For example, the first player yields "1.&nbsp; " then the converted order id and the
            // name; the non-breaking space keeps the rank apart from the id.
            String playerRow = playersOrderId + ".&nbsp; " + playerId + " " + player.getName();
            String textAlignment1 = "font-size: xx-large; text-align: left; position: absolute; " +
                "top: " + rowPosition + ".000000cm; " +
                "width: 23.7cm; left: 2cm; " +
                "border-bottom: thin dotted;";
            generateOneRow(stringBuilder, playerRow, textAlignment1);
            
            // Prints the points of the player
            int points = playerResultsManager.getPoints(player, tournament, roundId);
            String pointsString = points + " " + MyResources.getString("tournament.points.abbreviation");
            // The points column at 25.7cm starts right where the 23.7cm name column, which begins
            // at 2cm, ends.
            String textAlignment2 = "font-size: xx-large; text-align: left; position: absolute; " +
                "top: " + rowPosition + ".000000cm; " +
                "width: 2cm; left: 25.7cm; " +
                "border-bottom: thin dotted;";
            generateOneRow(stringBuilder, pointsString, textAlignment2);
            
            // Prints the points and balls
            PlayerTotalResultsDto dto = PlayerUtility.generatePlayerTotalResultsDto(player, roundId, tournament, playerResultsManager);
            String totalPointsString = dto.getPlayerTotalPoints() + ":" + dto.getOpponentsTotalPoints();
            String totalBallsString = "(" + dto.getPlayerTotalBalls() + ":" + dto.getOpponentsTotalBalls() + ")";
            // The totals are drawn 0.25cm lower, inside the right part of the name column, at
            // 19.7cm and 22.7cm and right-aligned in 2cm boxes, e.g. "12:8" and "(105:90)".
            String textAlignment3 = "font-size: large; text-align: right; position: absolute; " +
                "top: " + rowPosition + ".250000cm; " +
                "width: 2cm; left: 19.7cm;";
            generateOneRow(stringBuilder, totalPointsString, textAlignment3);
            String textAlignment4 = "font-size: large; text-align: right; position: absolute; " +
                "top: " + rowPosition + ".250000cm; " +
                "width: 2cm; left: 22.7cm;";
            generateOneRow(stringBuilder, totalBallsString, textAlignment4);
        }
        
        genereatePageEnd(stringBuilder);
        return stringBuilder.toString();
    }

}
