/*
 * Converts a tournament between its in-memory domain objects and an XML document, and loads or
 * saves that document through an XmlDao. Saving builds a root element holding, in order, Settings,
 * Started, Players and Rounds. Inside Rounds, each Round lists its RoundId, then one Game per pair
 * with one Set per configured set, then a PlayersOrder. Loading reads settings first, then
 * players, then rounds, because games and player orders refer to players only by uuid. Those uuids
 * are resolved against the players already added to the tournament. Element and attribute names
 * come from TournamentXmlFields, so reading and writing share one vocabulary.
 */
package cz.dradelin.tournament.manager.impl;

import cz.dradelin.common.dao.XmlDao;
import cz.dradelin.common.dao.XmlDaoException;
import cz.dradelin.common.dao.impl.XmlDaoImpl;
import cz.dradelin.common.util.XmlUtility;
import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.PlayersPair;
import cz.dradelin.tournament.domain.Round;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.domain.TournamentSettingsDto;
import cz.dradelin.tournament.domain.impl.PlayerImpl;
import cz.dradelin.tournament.domain.impl.PlayersPairImpl;
import cz.dradelin.tournament.domain.impl.RoundImpl;
import cz.dradelin.tournament.domain.impl.TournamentImpl;
import cz.dradelin.tournament.manager.TournamentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TournamentManagerImpl implements TournamentManager {

    /**
     * Used by readTournament and saveTournament for all file access; the conversion to and from
     * DOM is done in this class.
     */
    private final XmlDao xmlDao = new XmlDaoImpl();

    @Override
    public Tournament createNewTournament() {
        Tournament tournament = new TournamentImpl();
        TournamentSettingsDto tournamentSettings = new TournamentSettingsDto();
        tournament.setTournamentSettings(tournamentSettings);

        Round round = new RoundImpl(Round.ROUND_1);
        List<PlayersPair> pairs = new ArrayList<>();
        round.setPlayerPairs(pairs);
        tournament.setRound(round);
        return tournament;
    }

    @Override
    public Tournament readTournament(String fileName) throws XmlDaoException {
        Document document = xmlDao.openXML(fileName);
        Element rootElement = document.getDocumentElement();
        Tournament tournament = new TournamentImpl();
        readTournamentSettings(tournament, rootElement);
        readPlayers(tournament, rootElement);
        readRounds(tournament, rootElement);
        tournament.setFileName(fileName);
        readTournamentStartedState(tournament, rootElement);
        return tournament;
    }

    @Override
    public void saveTournament(Tournament tournament, String fileName) throws XmlDaoException, ParserConfigurationException {
        Document document = convertTournamentToXml(tournament);
        xmlDao.saveXML(document, fileName);
        tournament.setFileName(fileName);
    }

    /**
     * The root element must be appended before any helper runs, because every append helper looks
     * it up through getDocumentElement. The resulting child order is Settings, Started, Players,
     * Rounds.
     */
    private Document convertTournamentToXml(Tournament tournament) throws ParserConfigurationException {
        Document document = XmlUtility.createDocument();

        Element rootElement = document.createElement(TournamentXmlFields.Tournament.name());
        document.appendChild(rootElement);

        TournamentSettingsDto tournamentSettings = tournament.getTournamentSettings();
        appendTournamentSettings(document, tournamentSettings);

        appendTournamentStartedState(document, tournament);

        List<Player> players = tournament.getPlayers();
        appendPlayers(document, players);

        appendRounds(document, tournament);
        return document;
    }

    /**
     * Writes each setting as a text child of a single Settings element. Numbers and the boolean go
     * through String.valueOf, so readTournamentSettings can parse them back with Integer.valueOf
     * and Boolean.valueOf.
     */
    private void appendTournamentSettings(Document document, TournamentSettingsDto tournamentSettings) {
        Element rootElement = document.getDocumentElement();
        Element settingsElement = document.createElement(TournamentXmlFields.Settings.name());
        rootElement.appendChild(settingsElement);

        // A null text setting is written as an empty value, which reading leaves at the default.
        String gameType = String.valueOf(tournamentSettings.getGameType());
        String numSets = String.valueOf(tournamentSettings.getNumSets());
        String winnerPoints = String.valueOf(tournamentSettings.getWinnerPoints());
        String betterPoints = String.valueOf(tournamentSettings.getBetterPoints());
        String betterLoserPoints = String.valueOf(tournamentSettings.getBetterLoserPoints());
        String worseLoserPoints = String.valueOf(tournamentSettings.getWorseLoserPoints());
        String contumPoints = String.valueOf(tournamentSettings.getContumPoints());
        String numCourtes = String.valueOf(tournamentSettings.getNumCourtes());
        String pointsDistribution = String.valueOf(tournamentSettings.getPointsDistribution());
        String displayCourtNumber = String.valueOf(tournamentSettings.isDisplayCourtNumber());
        String logoFileName = Objects.toString(tournamentSettings.getLogoFileName(), "");
        String tournamentName = Objects.toString(tournamentSettings.getTournamentName(), "");
        String tournamentPlace = Objects.toString(tournamentSettings.getTournamentPlace(), "");
        String tournamentDate = Objects.toString(tournamentSettings.getTournamentDate(), "");

        XmlUtility.addNodeValue(settingsElement, TournamentXmlFields.GameType.name(), gameType);
        XmlUtility.addNodeValue(settingsElement, TournamentXmlFields.NumSets.name(), numSets);
        XmlUtility.addNodeValue(settingsElement, TournamentXmlFields.WinnerPoints.name(), winnerPoints);
        XmlUtility.addNodeValue(settingsElement, TournamentXmlFields.BetterPoints.name(), betterPoints);
        XmlUtility.addNodeValue(settingsElement, TournamentXmlFields.BetterLoserPoints.name(), betterLoserPoints);
        XmlUtility.addNodeValue(settingsElement, TournamentXmlFields.WorseLoserPoints.name(), worseLoserPoints);
        XmlUtility.addNodeValue(settingsElement, TournamentXmlFields.ContumPoints.name(), contumPoints);
        XmlUtility.addNodeValue(settingsElement, TournamentXmlFields.PointsDistribution.name(), pointsDistribution);
        XmlUtility.addNodeValue(settingsElement, TournamentXmlFields.NumCourtes.name(), numCourtes);
        XmlUtility.addNodeValue(settingsElement, TournamentXmlFields.DisplayCourtNumber.name(), displayCourtNumber);
        XmlUtility.addNodeValue(settingsElement, TournamentXmlFields.LogoFileName.name(), logoFileName);
        XmlUtility.addNodeValue(settingsElement, TournamentXmlFields.TournamentName.name(), tournamentName);
        XmlUtility.addNodeValue(settingsElement, TournamentXmlFields.TournamentPlace.name(), tournamentPlace);
        XmlUtility.addNodeValue(settingsElement, TournamentXmlFields.TournamentDate.name(), tournamentDate);
    }

    /**
     * Writes one Player element per list entry, keeping list order. An empty list still produces
     * an empty Players element, which readPlayers requires to exist.
     */
    private void appendPlayers(Document document, List<Player> players) {
        Element rootElement = document.getDocumentElement();
        Element playersElement = document.createElement(TournamentXmlFields.Players.name());
        rootElement.appendChild(playersElement);

        for (Player player : players) {
            Element playerElement = document.createElement(TournamentXmlFields.Player.name());
            fillPlayerElement(playerElement, player);
            playersElement.appendChild(playerElement);
        }
    }

    /**
     * Stores uuid and name as text children of the player element; parsePlayer rejects a player
     * when either value comes back null.
     */
    private void fillPlayerElement(Element playerElement, Player player) {
        String name = player.getName();
        String uuid = player.getUuid();
        XmlUtility.addNodeValue(playerElement, TournamentXmlFields.UUID.name(), uuid);
        XmlUtility.addNodeValue(playerElement, TournamentXmlFields.Name.name(), name);
    }

    /**
     * Numeric settings must be present and numeric: Integer.valueOf throws NumberFormatException
     * on null, empty or non-numeric text, so a file lacking, for example, NumSets fails to load.
     * Boolean.valueOf is lenient and yields false for anything other than "true" in any letter
     * case.
     */
    private void readTournamentSettings(Tournament tournament, Element rootElement) {
        TournamentSettingsDto dto = new TournamentSettingsDto();

        NodeList settingsList = rootElement.getElementsByTagName(TournamentXmlFields.Settings.name());
        Node settings = settingsList.item(0);  // only the first settings element is used

        String gameType = XmlUtility.getValueOfNode(settings, TournamentXmlFields.GameType.name());
        String numSets = XmlUtility.getValueOfNode(settings, TournamentXmlFields.NumSets.name());
        String winnerPoints = XmlUtility.getValueOfNode(settings, TournamentXmlFields.WinnerPoints.name());
        String betterPoints = XmlUtility.getValueOfNode(settings, TournamentXmlFields.BetterPoints.name());
        String betterLoserPoints = XmlUtility.getValueOfNode(settings, TournamentXmlFields.BetterLoserPoints.name());
        String worseLoserPoints = XmlUtility.getValueOfNode(settings, TournamentXmlFields.WorseLoserPoints.name());
        String contumPoints = XmlUtility.getValueOfNode(settings, TournamentXmlFields.ContumPoints.name());
        String numCourtes = XmlUtility.getValueOfNode(settings, TournamentXmlFields.NumCourtes.name());
        String pointsDistribution = XmlUtility.getValueOfNode(settings, TournamentXmlFields.PointsDistribution.name());
        String displayCourtNumber = XmlUtility.getValueOfNode(settings, TournamentXmlFields.DisplayCourtNumber.name());

        String logoFileName = XmlUtility.getValueOfNode(settings, TournamentXmlFields.LogoFileName.name());
        String tournamentName = XmlUtility.getValueOfNode(settings, TournamentXmlFields.TournamentName.name());
        String tournamentPlace = XmlUtility.getValueOfNode(settings, TournamentXmlFields.TournamentPlace.name());
        String tournamentDate = XmlUtility.getValueOfNode(settings, TournamentXmlFields.TournamentDate.name());


        dto.setGameType(Integer.valueOf(gameType));
        dto.setNumSets(Integer.valueOf(numSets));
        dto.setWinnerPoints(Integer.valueOf(winnerPoints));
        dto.setBetterPoints(Integer.valueOf(betterPoints));
        dto.setBetterLoserPoints(Integer.valueOf(betterLoserPoints));
        dto.setWorseLoserPoints(Integer.valueOf(worseLoserPoints));
        dto.setContumPoints(Integer.valueOf(contumPoints));
        dto.setPointsDistribution(Integer.valueOf(pointsDistribution));
        dto.setNumCourtes(Integer.valueOf(numCourtes));
        dto.setDisplayCourtNumber(Boolean.valueOf(displayCourtNumber));

        // Each of the four text settings is checked on its own, so a file can carry a tournament
        // name while leaving the place unset.
        if (logoFileName != null && !logoFileName.equals("")) {
            dto.setLogoFileName(logoFileName);
        }
        if (tournamentName != null && !tournamentName.equals("")) {
            dto.setTournamentName(tournamentName);
        }
        if (tournamentPlace != null && !tournamentPlace.equals("")) {
            dto.setTournamentPlace(tournamentPlace);
        }
        if (tournamentDate != null && !tournamentDate.equals("")) {
            dto.setTournamentDate(tournamentDate);
        }

        tournament.setTournamentSettings(dto);
    }

    /**
     * getElementsByTagName searches all descendants of the root, so exactly one Players element
     * must appear anywhere in the document; none or several throws. Players are added in file
     * order, which is the order appendPlayers wrote them.
     */
    private void readPlayers(Tournament tournament, Element rootElement) {
        String playersField = TournamentXmlFields.Players.name();
        String playerField = TournamentXmlFields.Player.name();

        NodeList nodes = rootElement.getElementsByTagName(playersField);
        if (nodes.getLength() != 1) {
            throw new IllegalStateException("There could be only one list of players in the tournament");
        }
        Node playersNode = nodes.item(0);
        NodeList players = ((Element) playersNode).getElementsByTagName(playerField);
        for (int i = 0; i < players.getLength(); i++) {
            Node node = players.item(i);
            Player player = parsePlayer(node);
            tournament.addPlayer(player);
        }
    }

    /**
     * Both child values must be present: a null from getValueOfNode throws, while an empty string
     * passes these checks.
     */
    private Player parsePlayer(Node node) {
        String name = XmlUtility.getValueOfNode(node, TournamentXmlFields.Name.name());
        String uuid = XmlUtility.getValueOfNode(node, TournamentXmlFields.UUID.name());
        if (name == null) {
            throw new IllegalStateException("Players name can not be null");
        }
        if (uuid == null) {
            throw new IllegalStateException("Players UUID can not be null");
        }
        Player player = new PlayerImpl();
        player.setName(name);
        player.setUuid(uuid);
        return player;
    }

    /**
     * Rounds are fetched by 1-based id, so a tournament whose getRoundsCount() is 3 writes rounds
     * 1, 2 and 3 in that order. The set count is read once from settings and passed down, so every
     * game gets the same number of Set elements.
     */
    private void appendRounds(Document document, Tournament tournament) {
        Element rootElement = document.getDocumentElement();
        Element roundsElement = document.createElement(TournamentXmlFields.Rounds.name());
        rootElement.appendChild(roundsElement);

        int setCount = tournament.getTournamentSettings().getNumSets();

        int roundCount = tournament.getRoundsCount();
        for (int i = 0; i < roundCount; i++) {
            Round round = tournament.getRound(i + 1);
            Element roundElement = document.createElement(TournamentXmlFields.Round.name());
            fillRoundElement(tournament, roundElement, round, setCount);
            roundsElement.appendChild(roundElement);
        }
    }

    /**
     * Child order inside a Round is RoundId, then one Game per pair in list order, then
     * PlayersOrder.
     */
    private void fillRoundElement(Tournament tournament, Element roundElement, Round round, int setCount) {
        String roundId = String.valueOf(round.getRoundId());
        XmlUtility.addNodeValue(roundElement, TournamentXmlFields.RoundId.name(), roundId);
        List<PlayersPair> pairs = round.getPlayerPairs();
        for (PlayersPair pair : pairs) {
            fillPlayersPairElement(roundElement, pair, setCount);
        }

        fillPlayersOrderElement(tournament, roundElement, round);
    }

    /**
     * Writes exactly setCount Set elements regardless of list sizes, so each points list must hold
     * at least setCount non-null entries. Otherwise get(i) throws IndexOutOfBoundsException or
     * toString throws NullPointerException. With NumSets 2, a game gets two Set children, and
     * incomplete pairs get them too.
     */
    private void fillPlayersPairElement(Element roundElement, PlayersPair pair, int setCount) {
        Document document = roundElement.getOwnerDocument();
        Element gameNode = document.createElement(TournamentXmlFields.Game.name());
        roundElement.appendChild(gameNode);

        fillPlayersUuid(gameNode, pair);

        List<Integer> leftPlayerPoints = pair.getLeftPlayerPoints();
        List<Integer> rightPlayerPoints = pair.getRightPlayerPoints();

        /* Left player points and right player points are not stored in separate nodes,
         * but as attributes of one Set node per set inside the Game tag:
         * <Game lplayer="uuid1" rplayer="uuid2"><Set lp="21" rp="10"/></Game>
         */
        String setNodeName = TournamentXmlFields.Set.name();
        String lp = TournamentXmlFields.lp.name();
        String rp = TournamentXmlFields.rp.name();
        for (int i = 0; i < setCount; i++) {
            Element setNode = document.createElement(setNodeName);
            String lPoints = leftPlayerPoints.get(i).toString();
            String rPoints = rightPlayerPoints.get(i).toString();

            setNode.setAttribute(lp, lPoints);
            setNode.setAttribute(rp, rPoints);
            gameNode.appendChild(setNode);
        }
    }

    /**
     * An incomplete pair has no right player, so rplayer is written as an empty string, and
     * obtainPlayer maps that empty value back to a null right player on load. The left player must
     * be non-null, or getUuid throws.
     */
    private void fillPlayersUuid(Element gameNode, PlayersPair pair) {
        String lplayer = TournamentXmlFields.lplayer.name();
        String rplayer = TournamentXmlFields.rplayer.name();

        String lPlayerUuid = pair.getLeftPlayer().getUuid();
        String rPlayerUuid = null;
        if (pair.isComplete()) {
            rPlayerUuid = pair.getRightPlayer().getUuid();
        } else {
            rPlayerUuid = "";
        }
        /* player uuids are stored as attributes for Game tag, like this:
         * <Game lplayer="uuid1" rplayer="uuid2"></Game>
         */
        gameNode.setAttribute(lplayer, lPlayerUuid);
        gameNode.setAttribute(rplayer, rPlayerUuid);
    }

    /**
     * Writes each ordered player's uuid as the text of a Player element under PlayersOrder,
     * keeping list order. readPlayers only collects Player tags inside the Players element, so
     * these entries are not read back as tournament players.
     */
    private void fillPlayersOrderElement(Tournament tournament, Element roundElement, Round round) {
        String playerNodeName = TournamentXmlFields.Player.name();
        String playersOrderNodeName = TournamentXmlFields.PlayersOrder.name();

        Document document = roundElement.getOwnerDocument();
        Element playersOrderNode = document.createElement(playersOrderNodeName);
        roundElement.appendChild(playersOrderNode);

        List<Player> orderedPlayers = round.getOrderedPlayers();
        for (Player player : orderedPlayers) {
            String uuid = player.getUuid();
            XmlUtility.addNodeValue(playersOrderNode, playerNodeName, uuid);
        }
    }

    /**
     * Exactly one Rounds element must exist. Rounds are processed in document order; within each,
     * pairs are read before the players order, and both rely on players already loaded by
     * readPlayers.
     */
    private void readRounds(Tournament tournament, Element rootElement) {
        String roundsField = TournamentXmlFields.Rounds.name();
        String roundField = TournamentXmlFields.Round.name();

        NodeList nodes = rootElement.getElementsByTagName(roundsField);
        if (nodes.getLength() != 1) {
            throw new IllegalStateException("There could be only one list of rounds in the tournament");
        }
        Node roundsNode = nodes.item(0);
        NodeList rounds = ((Element) roundsNode).getElementsByTagName(roundField);
        for (int i = 0; i < rounds.getLength(); i++) {

            Element roundNode = (Element) rounds.item(i);
            Round round = parseRound(roundNode);
            tournament.setRound(round);

            List<PlayersPair> playerPairs = readPlayerPairsInRound(roundNode, tournament);
            round.setPlayerPairs(playerPairs);

            // mark data as entered for every round except the last one
            setDataEntered(playerPairs, i, rounds.getLength());

            List<Player> orderedPlayers = parseOrderedPlayers(roundNode, tournament);
            round.setOrderedPlayers(orderedPlayers);
        }
    }

    /**
     * The i-th Set element overwrites index i of the pair's existing points lists. Those lists
     * must already hold at least as many entries as there are Set elements, or List.set throws
     * IndexOutOfBoundsException. For example, a second Set with lp="21" and rp="10" stores 21 and
     * 10 at index 1.
     */
    private void readGameSets(Element gameNode, PlayersPair pair) {
        if (!pair.isComplete()) {
            // set results are not read for an incomplete pair (contum)
            return;
        }

        String setName = TournamentXmlFields.Set.name();
        String lp = TournamentXmlFields.lp.name();
        String rp = TournamentXmlFields.rp.name();

        NodeList nodes = gameNode.getElementsByTagName(setName);

        List<Integer> leftPlayerPoints = pair.getLeftPlayerPoints();
        List<Integer> rightPlayerPoints = pair.getRightPlayerPoints();

        for (int i = 0; i < nodes.getLength(); i++) {
            Element set = (Element) nodes.item(i);
            // getAttribute returns an empty string for a missing attribute, which Integer.valueOf
            // rejects with NumberFormatException.
            String lpString = set.getAttribute(lp);
            String rpString = set.getAttribute(rp);

            Integer lpValue = Integer.valueOf(lpString);
            Integer rpValue = Integer.valueOf(rpString);

            leftPlayerPoints.set(i, lpValue);
            rightPlayerPoints.set(i, rpValue);
        }
    }

    /**
     * RoundId must be present and an integer: a missing value throws IllegalStateException, and a
     * non-numeric one throws NumberFormatException.
     */
    private Round parseRound(Node node) {
        String roundId = XmlUtility.getValueOfNode(node, TournamentXmlFields.RoundId.name());
        if (roundId == null) {
            throw new IllegalStateException("Round id can not be null");
        }
        int roundIdInteger = Integer.valueOf(roundId);
        Round round = new RoundImpl(roundIdInteger);
        return round;
    }

    /**
     * Games become pairs in document order. Set points are loaded right after each pair is built,
     * because they are written into the lists that the pair itself returns.
     */
    private List<PlayersPair> readPlayerPairsInRound(Element roundNode, Tournament tournament) {
        String gameName = TournamentXmlFields.Game.name();
        NodeList gameNodes = roundNode.getElementsByTagName(gameName);

        List<PlayersPair> pairs = new ArrayList<>();
        for (int i = 0; i < gameNodes.getLength(); i++) {
            Element gameNode = (Element) gameNodes.item(i);
            PlayersPair pair = parsePlayersPair(gameNode, tournament);
            readGameSets(gameNode, pair);
            pairs.add(pair);
        }
        return pairs;
    }

    /**
     * Exactly one PlayersOrder per round is required. Each Player child's text is a uuid resolved
     * through obtainPlayer, so an unknown uuid aborts the load.
     */
    private List<Player> parseOrderedPlayers(Element roundNode, Tournament tournament) {
        List<Player> orderedPlayers = new ArrayList<>();
        String playersOrder = TournamentXmlFields.PlayersOrder.name();
        String playerName = TournamentXmlFields.Player.name();

        NodeList playersOrderNodes = roundNode.getElementsByTagName(playersOrder);
        if (playersOrderNodes.getLength() != 1) {
            throw new IllegalStateException(playersOrder + " node must be 1, actual size: " + playersOrderNodes.getLength());
        }
        Element playersOrderNode = (Element) playersOrderNodes.item(0);
        NodeList playerNodes = playersOrderNode.getElementsByTagName(playerName);
        for (int i = 0; i < playerNodes.getLength(); i++) {
            Element playerNode = (Element) playerNodes.item(i);
            String uuid = XmlUtility.getValueOfNode(playerNode);
            Player player = obtainPlayer(uuid, tournament);
            orderedPlayers.add(player);
        }
        return orderedPlayers;
    }

    /**
     * DOM getAttribute yields an empty string for an absent attribute, so a missing or empty
     * lplayer or rplayer becomes a null player. Any other value must match a loaded player's uuid.
     */
    private PlayersPair parsePlayersPair(Element gameNode, Tournament tournament) {
        String lPlayer = TournamentXmlFields.lplayer.name();
        String rPlayer = TournamentXmlFields.rplayer.name();

        String leftPlayerUuid = gameNode.getAttribute(lPlayer);
        String rightPlayerUuid = gameNode.getAttribute(rPlayer);

        Player leftPlayer = obtainPlayer(leftPlayerUuid, tournament);
        Player rightPlayer = obtainPlayer(rightPlayerUuid, tournament);

        PlayersPair pair = new PlayersPairImpl(leftPlayer, rightPlayer);
        return pair;
    }

    /**
     * Null and empty uuids mean no player and return null. A non-empty uuid that matches no loaded
     * player throws IllegalStateException, so players must be read before anything that refers to
     * them.
     */
    private Player obtainPlayer(String uuid, Tournament tournament) {
        if (uuid == null) {
            return null;
        }
        if (uuid.equals("")) {
            return null;
        }
        Player player = tournament.findPlayerByUuid(uuid);
        if (player == null) {
            throw new IllegalStateException("Player not found by uuid " + uuid);
        }
        return player;
    }

    /**
     * Stored as a Started text child directly under the root, placed between Settings and Players
     * in the output.
     */
    private void appendTournamentStartedState(Document document, Tournament tournament) {
        Element rootElement = document.getDocumentElement();
        String started = String.valueOf(tournament.isStarted());
        XmlUtility.addNodeValue(rootElement, TournamentXmlFields.Started.name(), started);
    }

    /**
     * A missing or unrecognised value parses to false and leaves the tournament unstarted. start()
     * is called only for "true", in any letter case.
     */
    private void readTournamentStartedState(Tournament tournament, Element rootElement) {
        String fieldName = TournamentXmlFields.Started.name();
        String startedString = XmlUtility.getValueOfNode(rootElement, fieldName);
        boolean started = Boolean.valueOf(startedString);
        if (started) {
            tournament.start();
        }
    }

    /**
     * roundIndex is zero-based: with three rounds, the pairs at indexes 0 and 1 are marked, and
     * the pairs of index 2, the last round, are left unchanged.
     */
    private void setDataEntered(List<PlayersPair> playerPairs, int roundIndex, int roundsCount) {
        if (roundIndex < roundsCount - 1) {
            for (PlayersPair pair : playerPairs) {
                pair.setDataEntered(true);
            }
        }
    }
}
