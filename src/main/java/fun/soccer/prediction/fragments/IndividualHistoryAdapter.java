/*
 * Shows one row for each stored match prediction of a user, joins each prediction to its fixture
 * and teams in the shared DataMap lookup tables, and scores finished matches. onCreateViewHolder
 * inflates a row, and ViewHolder binds its views. onBindViewHolder reads the prediction at the
 * position and looks up the match by id. It then fills in team codes and flags, the predicted
 * score, either the result or the kickoff time, and the points from calculatePoints.
 * setUserPredictionList replaces the list, and the caller must notify the adapter for rows to
 * redraw.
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

import fun.soccer.prediction.R;
import fun.soccer.prediction.model.DataMap;
import fun.soccer.prediction.model.Match;
import fun.soccer.prediction.model.Team;
import fun.soccer.prediction.model.UserMatchPredictions;

import java.util.List;

public class IndividualHistoryAdapter extends RecyclerView.Adapter<IndividualHistoryAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The adapter keeps and reads the list it is given directly; it must not be null, since
     * getItemCount calls size on it.
     */
    List<UserMatchPredictions> userPredictionList;

    public List<UserMatchPredictions> getUserPredictionList() {
        return userPredictionList;
    }

    public void setUserPredictionList(List<UserMatchPredictions> userPredictionList) {
        this.userPredictionList = userPredictionList;
    }

    public IndividualHistoryAdapter(Context mContext, List<UserMatchPredictions> userPredictionList) {
        this.mContext = mContext;
        this.userPredictionList = userPredictionList;
    }

    @Override
    public IndividualHistoryAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves it to the RecyclerView to add the row, while
        // the parent still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.individual_history_item, parent, false);
        IndividualHistoryAdapter.ViewHolder viewHolder = new IndividualHistoryAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            UserMatchPredictions item = userPredictionList.get(position);
            int identifier, identifier2;
            int matchId = item.getMatchId();
            Match matchFound = DataMap.MATCH_FIXTURE_MAP.get(matchId);
            // A prediction whose match id is not in MATCH_FIXTURE_MAP returns before any view of
            // the row is set.
            if (matchFound == null)
                return;
            else {
                // Team names and flags are best effort: a non-numeric or unknown team id shows the
                // raw ids with the earth flag, and the rest of the row still binds.
                try {
                    // Team ids are held as strings on the fixture; a team id absent from TEAMS_MAP
                    // makes getFifaCode throw, which falls through to the catch below.
                    int homeTeamId = Integer.parseInt(matchFound.getHomeTeam());
                    int awayTeamId = Integer.parseInt(matchFound.getAwayTeam());
                    String homeTeamCode = DataMap.TEAMS_MAP.get(homeTeamId).getFifaCode();
                    String awayTeamCode = DataMap.TEAMS_MAP.get(awayTeamId).getFifaCode();
                    holder.homeTeamName.setText(homeTeamCode);
                    holder.awayTeamName.setText(awayTeamCode);
                    // Flags are drawables named after the lowercase FIFA code in this package's
                    // resources; getIdentifier returns 0 when no such drawable exists.
                    identifier = mContext.getResources().getIdentifier(homeTeamCode.toLowerCase(), "drawable", "fun.soccer.prediction");
                    identifier2 = mContext.getResources().getIdentifier(awayTeamCode.toLowerCase(), "drawable", "fun.soccer.prediction");
                    holder.homeTeamImage.setImageResource(identifier);
                    holder.awayTeamImage.setImageResource(identifier2);
                } catch (Exception e) {
                    holder.homeTeamName.setText(matchFound.getHomeTeam());
                    holder.awayTeamName.setText(matchFound.getAwayTeam());
                    holder.homeTeamImage.setImageResource(R.drawable.earth);
                    holder.awayTeamImage.setImageResource(R.drawable.earth);
                }

                // -1 marks a winner that did not resolve, and calculatePoints skips the draw bonus
                // when either one is -1.
                int predictedWinner = -1;
                int actualWinner = -1;
                // Hidden until a winner resolves to a team, so a recycled row shows no stale flag.
                holder.actual_winner_emoji.setVisibility(View.GONE);
                holder.predicted_winner_emoji.setVisibility(View.GONE);
                try {
                    predictedWinner = Integer.parseInt(item.getWinner());
                    Team predictedTeam = DataMap.TEAMS_MAP.get(predictedWinner);
                    if (predictedTeam != null) {
                        identifier2 = mContext.getResources().getIdentifier(predictedTeam.getFifaCode().toLowerCase(), "drawable", "fun.soccer.prediction");
                        holder.predicted_winner_emoji.setImageResource(identifier2);
                        holder.predicted_winner_emoji.setVisibility(View.VISIBLE);

                        // The actual winner is read only after the predicted winner resolves to a
                        // team, so otherwise actualWinner stays -1.
                        actualWinner = Integer.parseInt(matchFound.getWinner());
                        Team actualTeam = DataMap.TEAMS_MAP.get(actualWinner);
                        if (actualTeam != null) {
                            identifier2 = mContext.getResources().getIdentifier(actualTeam.getFifaCode().toLowerCase(), "drawable", "fun.soccer.prediction");
                            holder.actual_winner_emoji.setImageResource(identifier2);
                            holder.actual_winner_emoji.setVisibility(View.VISIBLE);
                        }
                    }
                }
                catch (Exception e) {
                    holder.actual_winner_emoji.setVisibility(View.GONE);
                    holder.predicted_winner_emoji.setVisibility(View.GONE);
                    e.printStackTrace();
                }

                // This view holds the user's predicted score, for example "2 - 1", not a date.
                holder.scheduleDate.setText(item.getHomeTeamScore() + " - " + item.getAwayTeamScore());

                // A result counts as known only when both sides are non-null and the home result
                // is not the text "null"; otherwise the row shows the kickoff time and "--" as its
                // points.
                if(matchFound.getHomeResult() != null && matchFound.getAwayResult() != null && !matchFound.getHomeResult().equals("null"))
                {
                    try {
                        // Set before parsing, so the result still shows even if the scores fail to
                        // parse and the points show "--".
                        holder.scheduleTime.setText(matchFound.getMatchResult());
                        int point = calculatePoints(Integer.parseInt(matchFound.getHomeResult()), Integer.parseInt(matchFound.getAwayResult())
                         , Integer.parseInt(item.getHomeTeamScore()), Integer.parseInt(item.getAwayTeamScore()), predictedWinner,
                         actualWinner);
                        holder.pointValue.setText(point+"");
                    } catch (Exception e) {
                        holder.pointValue.setText("--");
                    }
                }
                else
                {
                    holder.scheduleTime.setText(matchFound.getTime());
                    holder.pointValue.setText("--");
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return userPredictionList.size();
    }

    /**
     * The field names must match the ones the binding class assigns; ButterKnife.bind fills each
     * field from the view with its id in the row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_view_individual_history)
        CardView cardView;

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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    // Base points for the outcome, bonuses for exact goals and goal difference, minus squared errors.
    private int calculatePoints(int actualH, int actualA, int predictedH, int predictedA, int predictedWinner, int actualWinner){
        // Worked example: actual 2-1 and predicted 3-1 are both home wins, so the base is 150. The
        // goal-difference error is (3-1)-(2-1)=1, homeError is 1 and awayError is 0, which adds 15
        // for 165. The penalty is 1+0+4*1=5, giving 160. An exact 2-1 gives 150+15+15+30+90=300.
        int points = 100;
        if((actualH>actualA&&predictedH>predictedA) || (actualH<actualA&&predictedH<predictedA) || (actualH==actualA&&predictedH==predictedA))
            points = 150;
        // The +50 applies only to a correctly predicted draw where both stored winners resolved to
        // the same team id.
        if(predictedWinner!=-1 && actualWinner!=-1)
        {
            if(predictedH==predictedA&&actualH==actualA&&predictedWinner==actualWinner)
            {
                points+=50;
            }
        }
        int goalDifferenceError,homeError,awayError;
        // The goal-difference error is measured from the predicted winner's side; a predicted
        // draw uses the away side.
        if(predictedH>predictedA)
            goalDifferenceError = (predictedH-predictedA)-(actualH-actualA);
        else
            goalDifferenceError = (predictedA-predictedH)-(actualA-actualH);
        homeError = (predictedH-actualH);
        awayError = (predictedA-actualA);
        if(homeError==0)
            points+=15;
        if(awayError==0)
            points+=15;
        if(goalDifferenceError==0)
            points+=30;
        if(homeError==0&&awayError==0)
            points+=90;
        // Squared errors, with the goal-difference error weighted four times, make points drop
        // fast and even go below zero. Predicted 0-2 against actual 2-0 gives a base of 100,
        // goal-difference error 4, home error -2 and away error 2, so the penalty is 4+4+64=72 and
        // the score is 28.
        points-=(homeError*homeError)+(awayError*awayError)+4*(goalDifferenceError*goalDifferenceError);
        return points;
    }
}
