/*
 * Lists the user's predictions from the static list MainActivity.userPredictions. Each row joins a
 * prediction with its fixture in DataMap.MATCH_FIXTURE_MAP by match id, and with DataMap.TEAMS_MAP
 * to show team codes and flags. It also shows the predicted and actual winner flags, the predicted
 * score, the result or kick-off time, and the points from calculatePoints. Nested try blocks keep
 * a failure in one part from blanking the others; the outer one only logs.
 */
package fun.soccer.prediction.fragments;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fun.soccer.prediction.MainActivity;
import fun.soccer.prediction.R;
import fun.soccer.prediction.model.DataMap;
import fun.soccer.prediction.model.Match;
import fun.soccer.prediction.model.Team;
import fun.soccer.prediction.model.UserMatchPredictions;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

    private Context mContext;


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.homeTeam_image)
        ImageView homeTeamImage;

        @BindView(R.id.awayTeam_image)
        ImageView awayTeamImage;

        @BindView(R.id.homeTeam_name)
        TextView homeTeamName;

        @BindView(R.id.awayTeam_name)
        TextView awayTeamName;

        @BindView(R.id.schedule_date)
        TextView scheduleDate;

        @BindView(R.id.schedule_time)
        TextView scheduleTime;

        @BindView(R.id.point_value)
        TextView pointValue;

        @BindView(R.id.actual_winner_emoji)
        ImageView actual_winner_emoji;

        @BindView(R.id.predicted_winner_emoji)
        ImageView predicted_winner_emoji;

        @BindView(R.id.card_view)
        CardView cardView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    public HistoryAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            UserMatchPredictions userMatchPredictions = MainActivity.userPredictions.get(position);
            int matchId = userMatchPredictions.getMatchId();
            // A prediction whose match id has no fixture binds nothing, so the recycled row keeps
            // its old content.
            Match match = DataMap.MATCH_FIXTURE_MAP.get(matchId);
            if (match != null) {
                // Team ids are stored as strings. A parse failure or an unknown team falls back to
                // the raw ids.
                try {
                    int homeTeamId = Integer.parseInt(match.getHomeTeam());
                    int awayTeamId = Integer.parseInt(match.getAwayTeam());
                    String homeTeam = DataMap.TEAMS_MAP.get(homeTeamId).getFifaCode();
                    String awayTeam = DataMap.TEAMS_MAP.get(awayTeamId).getFifaCode();
                    holder.homeTeamName.setText(homeTeam);
                    holder.awayTeamName.setText(awayTeam);
                    int homeImageId = mContext.getResources().getIdentifier(homeTeam.toLowerCase(), "drawable", "fun.soccer.prediction");
                    int awayImageId = mContext.getResources().getIdentifier(awayTeam.toLowerCase(), "drawable", "fun.soccer.prediction");
                    holder.homeTeamImage.setImageResource(homeImageId);
                    holder.awayTeamImage.setImageResource(awayImageId);
                } catch (Exception e) {
                    // Unknown teams show their raw ids with the earth flag.
                    holder.homeTeamName.setText(match.getHomeTeam());
                    holder.awayTeamName.setText(match.getAwayTeam());
                    holder.homeTeamImage.setImageResource(R.drawable.earth);
                    holder.awayTeamImage.setImageResource(R.drawable.earth);
                }

                // -1 means "no winner known". Both values reach calculatePoints, which only grants
                // the draw bonus when neither is -1.
                int predictedWinner = -1;
                int reailWinner = -1;
                // Hidden until a winner resolves to a team, so a recycled row shows no stale flag.
                holder.actual_winner_emoji.setVisibility(View.GONE);
                holder.predicted_winner_emoji.setVisibility(View.GONE);
                try {
                    predictedWinner = Integer.parseInt(userMatchPredictions.getWinner());
                    Team team = DataMap.TEAMS_MAP.get(predictedWinner);
                    if (team != null) {
                        String pfimagePath = team.getFifaCode();
                        int pfimageId = mContext.getResources().getIdentifier(pfimagePath.toLowerCase(), "drawable", "fun.soccer.prediction");
                        holder.predicted_winner_emoji.setImageResource(pfimageId);
                        holder.predicted_winner_emoji.setVisibility(View.VISIBLE);
                        // The actual winner is parsed only after the predicted winner resolves to
                        // a team, so with an unknown prediction reailWinner stays -1 even if the
                        // match has a winner.
                        reailWinner = Integer.parseInt(match.getWinner());
                        Team actualWinner = DataMap.TEAMS_MAP.get(reailWinner);
                        if (actualWinner != null) {
                            String imagePath = actualWinner.getFifaCode();
                            int imageId = mContext.getResources().getIdentifier(imagePath.toLowerCase(), "drawable", "fun.soccer.prediction");
                            holder.actual_winner_emoji.setImageResource(imageId);

                            holder.actual_winner_emoji.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    // If the predicted winner parsed but the match winner did not, predictedWinner
                    // keeps its value while reailWinner stays -1, which rules out the draw bonus.
                    holder.actual_winner_emoji.setVisibility(View.GONE);
                    holder.predicted_winner_emoji.setVisibility(View.GONE);
                    e.printStackTrace();
                }

                // The date view is reused to show the predicted score, e.g. "2 - 1".
                holder.scheduleDate.setText(userMatchPredictions.getHomeTeamScore() + " - " + userMatchPredictions.getAwayTeamScore());
                // An unplayed match is detected by a null result or the literal text "null" in the
                // home result; it shows its time and no points.
                if (match.getHomeResult() == null || match.getAwayResult() == null || match.getHomeResult().equals("null")) {
                    holder.scheduleTime.setText(match.getTime());
                    holder.pointValue.setText("--");
                } else {
                    try {
                        // The actual result text is set before parsing, so it stays visible even
                        // when the points fall back to "--".
                        holder.scheduleTime.setText(match.getMatchResult());
                        // A non-numeric score shows "--" for the points.
                        int points = calculatePoints(Integer.parseInt(match.getHomeResult()), Integer.parseInt(match.getAwayResult()), Integer.parseInt(userMatchPredictions.getHomeTeamScore()), Integer.parseInt(userMatchPredictions.getAwayTeamScore()), predictedWinner, reailWinner);
                        holder.pointValue.setText("" + points);
                    } catch (Exception e) {
                        holder.pointValue.setText("--");
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Reads the same static list as onBindViewHolder, so the count and positions always agree
        // with it.
        return MainActivity.userPredictions.size();
    }

    /**
     * Scores a prediction against the actual result:
     * 150 points for the correct outcome (home win, away win or draw), otherwise 100;
     * 50 more for a correctly predicted draw whose predicted winner matches the actual one;
     * 15 each for an exact home or away score, 30 for the exact goal difference
     * and 90 more for the exact score.
     * The squared home and away score differences and four times the squared
     * goal difference error are subtracted.
     */
    private int calculatePoints(int actualHomeTeamScore, int actualAwayTeamScore, int homeTeamScore, int awayTeamScore, int winner, int actaulWinner) {
        // Example: actual 2-1 with prediction 3-1 gives 150 for the right outcome, +15 for the
        // away score, then minus (1 + 0 + 4*1) = 160.
        int points = 0;
        // Signed prediction errors; their squares feed the penalty at the end, so over- and
        // under-guessing cost the same.
        int home_score_difference = homeTeamScore - actualHomeTeamScore;
        int away_score_difference = awayTeamScore - actualAwayTeamScore;
        // The three branches test the same outcome in both scores: both home wins, both away wins
        // or both draws.
        if (actualHomeTeamScore > actualAwayTeamScore && homeTeamScore > awayTeamScore) {
            points = 150;
        } else if (actualHomeTeamScore < actualAwayTeamScore && homeTeamScore < awayTeamScore) {
            points = 150;
        } else if (actualHomeTeamScore == actualAwayTeamScore && homeTeamScore == awayTeamScore) {
            points = 150;
        } else {
            points = 100;
        }
        // cbu score
        if (winner != -1 && actaulWinner != -1 && homeTeamScore == awayTeamScore && actualHomeTeamScore == actualAwayTeamScore &&  winner == actaulWinner) {
            points = points + 50; // cbu
        }


        // Goal difference error measured from the predicted winner's side, draws using the away
        // side. Predicted 1-3 against actual 0-1 gives (3-1)-(1-0) = 1; predicted 1-1 against
        // actual 2-2 gives 0. The sign flips with the side, but the value is squared below.
        int match_score_difference = 0;
        if (homeTeamScore > awayTeamScore) {
            match_score_difference = (homeTeamScore - awayTeamScore) - (actualHomeTeamScore - actualAwayTeamScore);
        } else {
            match_score_difference = (awayTeamScore - homeTeamScore) - (actualAwayTeamScore - actualHomeTeamScore);
        }
        // exact home score
        if (home_score_difference == 0) {
            points = points + 15;
        }

        // exact away score
        if (away_score_difference == 0) {
            points = points + 15;
        }

        // exact match score
        if (match_score_difference == 0) {
            points = points + 30;
        }


        // exact score
        if ((home_score_difference == 0 && away_score_difference == 0)) {
            // An exact score also meets the three checks above, so it totals 150+15+15+30+90 = 300
            // with no penalty, or 350 for a draw with matching winners.
            points = points + 90;
        }


        // The penalty is unbounded, so points can go negative: actual 0-5 with prediction 5-0
        // gives 100 - (25 + 25 + 4*100) = -350.
        points = points - (home_score_difference * home_score_difference + away_score_difference * away_score_difference + 4 * match_score_difference * match_score_difference);


        return points;
    }


}
