/*
 * Fills a RecyclerView with upcoming matches from the static MainActivity.upcomingMatches list.
 * That list supplies both the item count and each row's data, so its size must not change without
 * notifying the adapter. Each row shows team names and flags looked up in DataMap.TEAMS_MAP, a
 * reformatted date and the raw time. Tapping the card opens PredictionDetails with the row
 * position and that match's id.
 */
package fun.soccer.prediction.fragments.upcoming;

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

import fun.soccer.prediction.MainActivity;
import fun.soccer.prediction.PredictionDetails;
import fun.soccer.prediction.R;
import fun.soccer.prediction.model.DataMap;
import fun.soccer.prediction.model.Match;
import fun.soccer.prediction.util.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UpcomingScheduleAdapter extends RecyclerView.Adapter<UpcomingScheduleAdapter.ViewHolder> {
    /**
     * Resolves flag drawables by name and starts the details screen. FLAG_ACTIVITY_NEW_TASK is set
     * when starting, so a non-activity context also works.
     */
    private Context mContext;

    public UpcomingScheduleAdapter(Context context){
        this.mContext = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still gives the row correct layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.upcoming_schedule_item, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Any failure here, including an out-of-range position, is only printed, and the row keeps
        // whatever the recycled holder showed before.
        try {
            Match match = MainActivity.upcomingMatches.get(position);


            // A null entry leaves every view untouched, including the previous click listener.
            if (match != null) {
                try {
                    // Team fields hold numeric keys into TEAMS_MAP; a non-numeric key or a team
                    // missing from the map shows the raw keys with the earth flag.
                    int homeTeamkey = Integer.parseInt(match.getHomeTeam());
                    int awayTeamkey = Integer.parseInt(match.getAwayTeam());
                    String homeTeamCode = DataMap.TEAMS_MAP.get(homeTeamkey).getFifaCode();
                    String awayTeamCode = DataMap.TEAMS_MAP.get(awayTeamkey).getFifaCode();
                    holder.homeTeamName.setText(DataMap.TEAMS_MAP.get(homeTeamkey).getName());
                    holder.awayTeamName.setText(DataMap.TEAMS_MAP.get(awayTeamkey).getName());
                    // Flag drawables are named after the lowercase FIFA code
                    int homeTeamFlag = mContext.getResources().getIdentifier(homeTeamCode.toLowerCase(), "drawable", "fun.soccer.prediction");
                    int awayTeamFlag = mContext.getResources().getIdentifier(awayTeamCode.toLowerCase(), "drawable", "fun.soccer.prediction");
                    holder.homeTeamImage.setImageResource(homeTeamFlag);
                    holder.awayTeamImage.setImageResource(awayTeamFlag);
                }catch (Exception ex){
                    holder.homeTeamName.setText(match.getHomeTeam());
                    holder.awayTeamName.setText(match.getAwayTeam());
                    holder.homeTeamImage.setImageResource(R.drawable.earth);
                    holder.awayTeamImage.setImageResource(R.drawable.earth);
                }

                try{
                    // For example, "2018-06-14" becomes "14-Jun-2018", with the month name in the
                    // device's default locale. Any input that fails to parse shows the raw string
                    // instead.
                    Date date = new SimpleDateFormat("yyyy-MM-dd").parse(match.getDate());
                    String returnDate = new SimpleDateFormat("dd-MMM-yyyy").format(date);
                    holder.scheduleDate.setText(returnDate);
                }catch (Exception ex){
                    holder.scheduleDate.setText(match.getDate());
                }

                holder.scheduleTime.setText(match.getTime());

                // The click listener is replaced on every bind, so a recycled card always opens
                // the match it currently shows.
                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {

                        Intent intent = new Intent(mContext, PredictionDetails.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // position is captured at bind time. The match id is read from the list at
                        // click time, so a list changed without a rebind sends the id now at that
                        // index.
                        intent.putExtra("pos", position);
                        intent.putExtra("matchId", MainActivity.upcomingMatches.get(position).getId());
                        mContext.startActivity(intent);
                    }
                });
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the same shared list that onBindViewHolder indexes.
        return MainActivity.upcomingMatches.size();
    }

    /**
     * The fields are package-private so the generated binding class in the same package can assign
     * them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.homeTeam_image)
        CircleImageView homeTeamImage;
        @BindView(R.id.awayTeam_image)
        CircleImageView awayTeamImage;
        @BindView(R.id.homeTeam_name)
        TextView homeTeamName;
        @BindView(R.id.awayTeam_name)
        TextView awayTeamName;
        @BindView(R.id.schedule_date)
        TextView scheduleDate;
        @BindView(R.id.schedule_time)
        TextView scheduleTime;
        @BindView(R.id.card_view)
        CardView cardView;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching ViewBinding class, which throws if
            // any id is missing from itemView.
            ButterKnife.bind(this, itemView);

        }
    }
}
