package fun.soccer.prediction.model;

/**
 * One player's prediction for one match; winner is a team id as text, or empty.
 */
public class UserMatchPredictions {

    /**
     * Also the key the prediction is saved under: user/<phone>/predictions/<matchId>.
     */
    private int matchId;
    /**
     * Scores are text as typed. The details screen refuses to save while either one is empty.
     */
    private String homeTeamScore;
    private String awayTeamScore;
    /**
     * A winner that names no team, such as "9", shows no flag.
     */
    private String winner;

    public UserMatchPredictions(int matchId, String homeTeamScore, String awayTeamScore, String winner) {
        this.matchId = matchId;
        this.homeTeamScore = homeTeamScore;
        this.awayTeamScore = awayTeamScore;
        this.winner = winner;
    }

    public int getMatchId() {
        return matchId;
    }

    public String getHomeTeamScore() {
        return homeTeamScore;
    }

    public String getAwayTeamScore() {
        return awayTeamScore;
    }

    public String getWinner() {
        return winner;
    }
}
