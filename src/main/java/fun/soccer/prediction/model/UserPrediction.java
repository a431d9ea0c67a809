package fun.soccer.prediction.model;

/**
 * One player's prediction of a live match: the score as "2 - 1" and the winner's team id, -1 for none.
 */
public class UserPrediction {

    private String name;
    private String score;
    /**
     * An int here, unlike the text winner of a saved prediction. A prediction with no winner shows
     * no flag.
     */
    private int winner;

    public UserPrediction(String name, String score, int winner) {
        this.name = name;
        this.score = score;
        this.winner = winner;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public int getWinner() {
        return winner;
    }
}
