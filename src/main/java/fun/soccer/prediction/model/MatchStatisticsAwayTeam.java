/*
 * Declares the same integer fields as MatchStatistics, in the same four groups, as a separate
 * type. No constructors or methods are declared, so each field keeps Java's default of zero.
 */
package fun.soccer.prediction.model;

public class MatchStatisticsAwayTeam {

    // possession
    private int ball_possession;
    private int passes_completed;
    private int num_passes;
    private int pass_accuracy;

    // attack
    private int offsides;
    private int off_target;
    private int corners;
    private int attempts_on_goal;
    private int on_target;
    private int blocked;
    private int woodwork;

    // defence
    private int clearances;
    private int tackles;
    private int distance_covered;
    private int balls_recovered;

    // fouls
    private int yellow_cards;
    private int red_cards;
    private int fouls_committed;
}
