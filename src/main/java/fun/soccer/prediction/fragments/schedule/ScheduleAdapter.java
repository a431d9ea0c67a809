/*
 * Lists every fixture in MainActivity.matchFixture as a card. Each card shows both teams' codes
 * and flags, the date, and either the result once known or the kick-off time. Team strings are
 * turned into codes through DataMap.TEAMS_MAP, and the codes into drawable names. Tapping a card
 * opens MatchDetails with the card's 1-based position. The row count and the row content both read
 * the same static list at the moment they are called.
 */
package fun.soccer.prediction.fragments.schedule;

import android.content.Context;
import android.content.Intent;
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
import fun.soccer.prediction.MatchDetails;
import fun.soccer.prediction.R;
import fun.soccer.prediction.model.DataMap;
import fun.soccer.prediction.model.Match;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ViewHolder>{
    /**
     * This context is used to resolve drawables and to start MatchDetails. The new-task flag on
     * the intent lets it start the activity even when it is not an activity context.
     */
    private Context mContext;

    public ScheduleAdapter(Context context){
        mContext = context;
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.homeTeam_image)ImageView homeTeamImage;
        @BindView(R.id.awayTeam_image) ImageView awayTeamImage;
        @BindView(R.id.homeTeam_name)TextView homeTeamName;
        @BindView(R.id.awayTeam_name)TextView awayTeamName;
        @BindView(R.id.schedule_date)TextView scheduleDate;
        @BindView(R.id.schedule_time)TextView scheduleTime;
        @BindView(R.id.card_view)CardView cardView;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.schedule_item,parent,false);
        ViewHolder viewHolder = new ViewHolder(itemView);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        try {
            // A null fixture leaves every view of the card untouched and sets no click listener.
            Match match = MainActivity.matchFixture.get(position);
            if (match != null) {
                int homeTeamId,awayTeamId;
                try {
                    // Team values are strings holding keys into DataMap.TEAMS_MAP. A parse, lookup
                    // or flag failure shows the raw keys with the earth flag.
                    homeTeamId = Integer.parseInt(match.getHomeTeam());
                    awayTeamId = Integer.parseInt(match.getAwayTeam());
                    String homeTeamFifaCode = DataMap.TEAMS_MAP.get(homeTeamId).getFifaCode();
                    String awayTeamFifaCode = DataMap.TEAMS_MAP.get(awayTeamId).getFifaCode();
                    viewHolder.homeTeamName.setText(homeTeamFifaCode);
                    viewHolder.awayTeamName.setText(awayTeamFifaCode);


                    // The code is lower-cased to form a drawable name, so a code of "ABC" selects
                    // the drawable "abc" from the app's package.
                    int homeTeamImageResource = mContext.getResources()
                            .getIdentifier(homeTeamFifaCode.toLowerCase(), "drawable", "fun.soccer.prediction");
                    int awayTeamImageResource = mContext.getResources()
                            .getIdentifier(awayTeamFifaCode.toLowerCase(), "drawable", "fun.soccer.prediction");

                    viewHolder.homeTeamImage.setImageResource(homeTeamImageResource);
                    viewHolder.awayTeamImage.setImageResource(awayTeamImageResource);
                }catch (Exception e){
                    // Shows the team strings exactly as stored, for example a team value that is
                    // not a number.
                    viewHolder.homeTeamName.setText(match.getHomeTeam());
                    viewHolder.awayTeamName.setText(match.getAwayTeam());
                    viewHolder.homeTeamImage.setImageResource(R.drawable.earth);
                    viewHolder.awayTeamImage.setImageResource(R.drawable.earth);
                }

                viewHolder.scheduleDate.setText(match.getDate());
                // Once a result string is present, it replaces the time in the same text view.
                if(match.getMatchResult()!=null){
                    viewHolder.scheduleTime.setText(match.getMatchResult());
                }else{
                    viewHolder.scheduleTime.setText(match.getTime());

                }
                // A new listener is attached on every bind and replaces the one a recycled card
                // had. Each click therefore uses the position captured for the current row.
                viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext,MatchDetails.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The position is sent 1-based, so the first card, at position 0, sends
                        // pos 1.
                        intent.putExtra("pos",(position+1));
                        mContext.startActivity(intent);
                    }
                });


            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }








    @Override

    public int getItemCount() {
        // This count must agree with the list read in onBindViewHolder. Otherwise get with a
        // position that is too large throws, and that failure is only logged.
        return MainActivity.matchFixture.size();
    }


}
