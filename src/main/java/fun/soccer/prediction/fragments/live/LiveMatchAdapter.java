/*
 * Shows the shared static list DataMap.LIVE_MATCHES as RecyclerView rows and opens LiveResults
 * when a row is tapped. getItemCount and onBindViewHolder read that list directly rather than a
 * copy, so the adapter has to be notified whenever it changes. Each bind looks up team names and
 * flag drawables in DataMap.TEAMS_MAP, writes the score, and attaches a click listener that packs
 * the match into Intent extras. The holder's views are filled by ButterKnife through the matching
 * ViewBinding class.
 */
package fun.soccer.prediction.fragments.live;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.database.DatabaseReference;

import fun.soccer.prediction.LiveResults;
import fun.soccer.prediction.R;
import fun.soccer.prediction.model.DataMap;
import fun.soccer.prediction.model.Match;
import fun.soccer.prediction.util.CircleImageView;

public class LiveMatchAdapter extends RecyclerView.Adapter<LiveMatchAdapter.ViewHolder> {

    /**
     * Used for resource lookups and for starting LiveResults, so it must outlive the adapter's
     * rows.
     */
    private Context mContext;
    private DatabaseReference d_rank, group_name;
    private ProgressDialog progress;

    public LiveMatchAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.live_match_item, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        try {
            // The position indexes the static list. A null entry skips every setter, so a recycled
            // row keeps whatever it showed last.
            final Match schedule = DataMap.LIVE_MATCHES.get(position);

            if(schedule != null) {
                try {
                    // Team ids arrive as strings; a non-numeric id, an id absent from TEAMS_MAP or
                    // a null FIFA code throws here and shows the raw ids with the earth flag,
                    // while the score below is still shown.
                    final int homeTeamId = Integer.parseInt(schedule.getHomeTeam());
                    final int awayTeamId = Integer.parseInt(schedule.getAwayTeam());

                    // TEAMS_MAP is keyed by the parsed int id. The FIFA code also names the flag
                    // drawable below.
                    String homeTeamCode = DataMap.TEAMS_MAP.get(homeTeamId).getFifaCode();
                    String awayTeamCode = DataMap.TEAMS_MAP.get(awayTeamId).getFifaCode();


                    holder.homeTeamName.setText(DataMap.TEAMS_MAP.get(homeTeamId).getName());
                    holder.awayTeamName.setText(DataMap.TEAMS_MAP.get(awayTeamId).getName());

                    // getIdentifier returns 0 when no drawable has that lowercased name in the app
                    // package.
                    int homeDrawableId = mContext.getResources()
                            .getIdentifier(homeTeamCode.toLowerCase(), "drawable", "fun.soccer.prediction");

                    int awayDrawableId = mContext.getResources()
                            .getIdentifier(awayTeamCode.toLowerCase(), "drawable", "fun.soccer.prediction");

                    holder.homeTeamImage.setImageResource(homeDrawableId);
                    holder.awayTeamImage.setImageResource(awayDrawableId);
                } catch(Exception ignored) {
                    // Fallback: the raw id strings stand in for names, and both sides get the
                    // earth image.
                    holder.homeTeamName.setText(schedule.getHomeTeam());
                    holder.awayTeamName.setText(schedule.getAwayTeam());
                    holder.homeTeamImage.setImageResource(R.drawable.earth);
                    holder.awayTeamImage.setImageResource(R.drawable.earth);
                }

                String homeScore = schedule.getHomeResult();
                String awayScore = schedule.getAwayResult();

                try {
                    // Both a real null and the text "null" count as no score. For example, home
                    // null and away "2" show "0 - 2".
                    if (homeScore == null || homeScore.equals("null")) {
                        homeScore = "0";
                    }
                    if (awayScore == null || awayScore.equals("null")) {
                        awayScore = "0";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Despite its name, scheduleTime holds the score text.
                holder.scheduleTime.setText(homeScore + " - " + awayScore);

                // A new listener replaces the old one on every bind. It captures this bind's match
                // and position.
                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        Intent myIntent = new Intent(mContext, LiveResults.class);
                        myIntent.putExtra("id", schedule.getId());
                        myIntent.putExtra("home_team_id", schedule.getHomeTeam());
                        myIntent.putExtra("away_team_id", schedule.getAwayTeam());
                        myIntent.putExtra("name", schedule.getStadium().getName());
                        myIntent.putExtra("countery", schedule.getStadium().getCity());
                        // Both logo extras are always -1. The name extras carry the raw team id
                        // strings, not looked-up names.
                        myIntent.putExtra("data_home_team_logo", -1);
                        myIntent.putExtra("data_away_team_logo", -1);
                        myIntent.putExtra("data_home_team_name", schedule.getHomeTeam());
                        myIntent.putExtra("data_away_team_name", schedule.getAwayTeam());
                        myIntent.putExtra("data_home_score", schedule.getHomeResult());
                        myIntent.putExtra("data_away_score", schedule.getAwayResult());
                        myIntent.putExtra("data_minute", "12");
                        // This flag lets startActivity work when mContext is not an Activity.
                        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // This is the position at bind time, not one read again when the row is
                        // clicked.
                        myIntent.putExtra("pos", position);
                        mContext.startActivity(myIntent);
                    }
                });
            }

        } catch(Exception e) {
            // Any failure in the bind, such as an index past the list's end, is printed and leaves
            // the row partly filled.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the same static list that onBindViewHolder indexes.
        return DataMap.LIVE_MATCHES.size();
    }

    /**
     * The fields are package-private so the generated binding class in this package can assign
     * them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_view)
        CardView cardView;

        @BindView(R.id.homeTeam_image)
        CircleImageView homeTeamImage;

        @BindView(R.id.awayTeam_image)
        CircleImageView awayTeamImage;

        @BindView(R.id.homeTeam_name)
        TextView homeTeamName;

        @BindView(R.id.awayTeam_name)
        TextView awayTeamName;

        @BindView(R.id.schedule_time)
        TextView scheduleTime;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields below; every id must exist in live_match_item or binding
            // throws.
            ButterKnife.bind(this, itemView);
        }
    }
}
