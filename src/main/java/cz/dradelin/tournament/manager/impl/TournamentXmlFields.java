/*
 * Names the XML elements and attributes used to read and write tournament files. Each constant's
 * name() is the exact tag or attribute text, so renaming a constant changes the file format.
 */
package cz.dradelin.tournament.manager.impl;

public enum TournamentXmlFields {
    Settings,
    GameType,
    NumSets,
    WinnerPoints,
    BetterPoints,
    BetterLoserPoints,
    WorseLoserPoints,
    ContumPoints,
    NumCourtes,
    PointsDistribution,
    DisplayCourtNumber,

    Tournament,

    Players,
    Player,
    Name,
    UUID,

    Rounds,
    Round,
    RoundId,

    Game,
    Set,

    lp, // left player
    rp, // right player
    lplayer,
    rplayer,

    Started,

    PlayersOrder,

    LogoFileName,
    TournamentName,
    TournamentPlace,
    TournamentDate
}
