/*
 * Holds five tournament picks (goldenBoot, goldenBall, champion, runners, thirdPlace) as plain
 * strings with a getter and setter for each. The empty constructor leaves every field null, and
 * the other sets all five in one call.
 */
package fun.soccer.prediction.model;

public class AdditionalPredictions {

    private String goldenBoot;
    private String goldenBall;
    private String champion;
    private String runners;
    private String thirdPlace;

    public AdditionalPredictions(){}

    /**
     * Every parameter is a String, so swapped arguments still compile. Callers must keep the order
     * goldenBoot, goldenBall, champion, runners, thirdPlace.
     */
    public AdditionalPredictions(String goldenBoot, String goldenBall, String champion, String runners, String thirdPlace){
        this.goldenBoot = goldenBoot;
        this.goldenBall = goldenBall;
        this.champion = champion;
        this.runners = runners;
        this.thirdPlace = thirdPlace;
    }

    public String getGoldenBoot() {
        return goldenBoot;
    }

    public void setGoldenBoot(String goldenBoot) {
        this.goldenBoot = goldenBoot;
    }

    public String getGoldenBall() {
        return goldenBall;
    }

    public void setGoldenBall(String goldenBall) {
        this.goldenBall = goldenBall;
    }

    public String getChampion() {
        return champion;
    }

    public void setChampion(String champion) {
        this.champion = champion;
    }

    public String getRunners() {
        return runners;
    }

    public void setRunners(String runners) {
        this.runners = runners;
    }

    public String getThirdPlace() {
        return thirdPlace;
    }

    public void setThirdPlace(String thirdPlace) {
        this.thirdPlace = thirdPlace;
    }
}
