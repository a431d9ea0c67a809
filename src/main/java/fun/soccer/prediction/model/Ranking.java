package fun.soccer.prediction.model;

/**
 * One leaderboard row: a player, the team they support, their points and their phone number.
 */
public class Ranking {

    private String name;
    private String supportingTeam;
    private int score;
    /**
     * The phone number that keys the player under "user". The leaderboard passes it on as the
     * "user" extra to open that player's history.
     */
    private String userId;

    public Ranking(String name, String supportingTeam, int score, String userId) {
        this.name = name;
        this.supportingTeam = supportingTeam;
        this.score = score;
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public String getSupportingTeam() {
        return supportingTeam;
    }

    public int getScore() {
        return score;
    }

    public String getUserId() {
        return userId;
    }
}
