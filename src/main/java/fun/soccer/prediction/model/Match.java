/*
 * Holds one tournament fixture as a plain bean. It has only the implicit no-argument constructor
 * plus a getter and setter for each field, so a reflection-based JSON mapper can create it empty
 * and fill it field by field. Nothing is checked or derived here, and each value, including the
 * nested Stadium, is stored exactly as it was set.
 */
package fun.soccer.prediction.model;

/**
 * One fixture. Team ids and results are kept as the JSON gives them, as text; winner is a team id.
 */
public class Match {

    private int id;
    private String name;
    private String type;
    /**
     * Home and away team ids are text, the same form as the winner field.
     */
    private String homeTeam;
    private String awayTeam;
    /**
     * Each side's goals are text, and matchResult is a separate text field that nothing here keeps
     * in step with these two.
     */
    private String homeResult;
    private String awayResult;
    private String matchResult;
    private String winner;
    private String date;
    private String time;
    private Stadium stadium;
    /**
     * If it is never set, finished stays false, so a fixture read without that key counts as not
     * finished.
     */
    private boolean finished;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public String getAwayTeam() {
        return awayTeam;
    }

    public void setAwayTeam(String awayTeam) {
        this.awayTeam = awayTeam;
    }

    public String getHomeResult() {
        return homeResult;
    }

    public void setHomeResult(String homeResult) {
        this.homeResult = homeResult;
    }

    public String getAwayResult() {
        return awayResult;
    }

    public void setAwayResult(String awayResult) {
        this.awayResult = awayResult;
    }

    public String getMatchResult() {
        return matchResult;
    }

    public void setMatchResult(String matchResult) {
        this.matchResult = matchResult;
    }

    public String getWinner() {
        return winner;
    }

    public void setWinner(String winner) {
        this.winner = winner;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Stadium getStadium() {
        return stadium;
    }

    public void setStadium(Stadium stadium) {
        this.stadium = stadium;
    }

    /**
     * This getter is named getFinished rather than isFinished, and bean introspection still maps
     * this pair to a property called finished.
     */
    public boolean getFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
