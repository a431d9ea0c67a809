/*
 * Shows the matches of one knockout round, given as a list of maps, with one card per match. For
 * each card it turns the home and away team keys into codes through DataMap.TEAMS_MAP, shows those
 * codes, and picks a flag drawable named after the lower-cased code. If any of that throws, it
 * falls back to the raw values and the earth flag. The date, the match number, and either the
 * result or the kick-off time come straight from the map. KnockOutMatchesAdapter creates one of
 * these adapters for each round row.
 */
package fun.soccer.prediction.fragments.schedule;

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

import java.util.List;
import java.util.Map;

public class KnockOutScheduleAdapter extends RecyclerView.Adapter<KnockOutScheduleAdapter.ViewHolder>{
    private Context mContext;
    /**
     * The list is held by reference, not copied. Both getItemCount and onBindViewHolder read it,
     * so a null list fails in getItemCount.
     */
    private List<Map> matchFixture;

    public KnockOutScheduleAdapter(Context context, List<Map> matchFixture){
        mContext = context;
        this.matchFixture = matchFixture;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.homeTeam_image)
        ImageView homeTeamImage;
        @BindView(R.id.awayTeam_image) ImageView awayTeamImage;
        @BindView(R.id.homeTeam_name)TextView homeTeamName;
        @BindView(R.id.awayTeam_name)TextView awayTeamName;
        @BindView(R.id.schedule_date)TextView scheduleDate;
        @BindView(R.id.schedule_time)TextView scheduleTime;
        @BindView(R.id.match_number)TextView match_number;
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
        View itemView = inflater.inflate(R.layout.knockout_schedule_item,parent,false);
        ViewHolder viewHolder = new ViewHolder(itemView);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        try {
            // A null entry skips every view update for that card.
            Map data = matchFixture.get(position);
            if (data != null) {
                int homeTeamId,awayTeamId;
                try {
                    // Team values may be numbers or strings, because toString followed by parseInt
                    // turns either a stored "12" or 12 into key 12. A missing key, a non-numeric
                    // value, or an id absent from TEAMS_MAP throws and goes to the fallback.
                    homeTeamId = Integer.parseInt(data.get("homeTeam").toString());
                    awayTeamId = Integer.parseInt(data.get("awayTeam").toString());
                    String homeTeamFifaCode = DataMap.TEAMS_MAP.get(homeTeamId).getFifaCode();
                    String awayTeamFifaCode = DataMap.TEAMS_MAP.get(awayTeamId).getFifaCode();
                    viewHolder.homeTeamName.setText(homeTeamFifaCode);
                    viewHolder.awayTeamName.setText(awayTeamFifaCode);


                    // A code such as "ABC" looks up a drawable named "abc" in the app's package.
                    int homeTeamImageResource = mContext.getResources()
                            .getIdentifier(homeTeamFifaCode.toLowerCase(), "drawable", "fun.soccer.prediction");
                    int awayTeamImageResource = mContext.getResources()
                            .getIdentifier(awayTeamFifaCode.toLowerCase(), "drawable", "fun.soccer.prediction");
                    viewHolder.homeTeamImage.setImageResource(homeTeamImageResource);
                    viewHolder.awayTeamImage.setImageResource(awayTeamImageResource);
                }catch (Exception e){
                    e.printStackTrace();
                    // Fallback shows the raw team text with the earth flag; a missing key shows
                    // "null".
                    viewHolder.homeTeamName.setText(data.get("homeTeam")+"");
                    viewHolder.awayTeamName.setText(data.get("awayTeam")+"");
                    viewHolder.homeTeamImage.setImageResource(R.drawable.earth);
                    viewHolder.awayTeamImage.setImageResource(R.drawable.earth);
                }
                // Each map value is concatenated with an empty string, so a missing key prints as
                // "null" instead of throwing.
                viewHolder.scheduleDate.setText(data.get("date")+"");
                viewHolder.match_number.setText(data.get("id")+"");
                // A recorded result takes the place of the time, so only matches without a
                // "matchResult" show their "time".
                if(data.get("matchResult")!=null){
                viewHolder.scheduleTime.setText(data.get("matchResult")+"");
                }else{
                viewHolder.scheduleTime.setText(data.get("time")+"");}


            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override

    public int getItemCount() {
        return matchFixture.size();
    }
}
