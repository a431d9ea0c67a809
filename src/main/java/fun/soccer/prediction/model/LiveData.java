package fun.soccer.prediction.model;

/**
 * One statistics row of a live match: its label and both teams' values as text.
 */
public class LiveData {

    private String label;
    private String homeValue;
    private String awayValue;

    /**
     * Values stay text so a row can hold a number or a placeholder such as "-" alike.
     */
    public LiveData(String label, String homeValue, String awayValue) {
        this.label = label;
        this.homeValue = homeValue;
        this.awayValue = awayValue;
    }

    public String getLabel() {
        return label;
    }

    public String getHomeValue() {
        return homeValue;
    }

    public String getAwayValue() {
        return awayValue;
    }
}
