/*
 * Shows one card per Ranking, with the user's name, the score and a flag for the supported team,
 * and opens a per-user history screen when the card is tapped. The flag name comes from
 * getFifaCode, which scans DataMap.TEAMS_MAP by team name and falls back to "earth".
 * onBindViewHolder then turns that name into a drawable id at run time, so the flag images must be
 * drawables named by lowercased code.
 */
package fun.soccer.prediction.fragments.leaderBoard;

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

import fun.soccer.prediction.IndividualPredictionHistory;
import fun.soccer.prediction.R;
import fun.soccer.prediction.model.DataMap;
import fun.soccer.prediction.model.Ranking;
import fun.soccer.prediction.model.Team;

import java.util.List;
import java.util.Map;

/**
 * Adapter class to show the leaderboard rankings of all users
 */
public class LeaderBoardAdapter extends RecyclerView.Adapter<LeaderBoardAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly, so a
     * change to it needs a notify call before the list redraws.
     */
    private List<Ranking> leaderBoardList;

    public LeaderBoardAdapter(Context context, List<Ranking> leaderBoardlist) {
        mContext = context;
        leaderBoardList = leaderBoardlist;
    }

    @Override
    public LeaderBoardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate the item Layout
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.group_item, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final LeaderBoardAdapter.ViewHolder holder, final int position) {

        final Ranking ranking = leaderBoardList.get(position);

        holder.user_name.setText(ranking.getName());

        // Concatenating with "" makes a String; passing the int score alone would pick the
        // setText(int) overload, which treats the number as a string resource id.
        holder.pts.setText(""+ranking.getScore());

        try{

            String flag_name = getFifaCode(ranking.getSupportingTeam());

            // getIdentifier returns 0 when no drawable with that name exists in the package, for
            // example for a code that has no matching image.
            int resourceId = mContext.getResources().getIdentifier(flag_name, "drawable", "fun.soccer.prediction");

            holder.homeTeamImage.setImageResource(resourceId);
        }catch (Exception e){

        }

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mContext, IndividualPredictionHistory.class);
                // Needed because mContext can be any Context: starting an activity from a context
                // that is not an Activity requires a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("user", ranking.getUserId());
                intent.putExtra("userName", ranking.getName());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Returns the lowercased FIFA code of the first team in TEAMS_MAP whose name equals
     * supportingTeam, so a team with code "BRA" gives "bra". A name that matches no team, and any
     * exception, gives "earth".
     */
    private String getFifaCode(String supportingTeam) {
        try
        {
            for (Map.Entry<Integer, Team> entry : DataMap.TEAMS_MAP.entrySet())
            {
                Team currentTeam =  entry.getValue();
                // A null supportingTeam throws here, and the catch turns that into the "earth"
                // fallback.
                if(supportingTeam.equals(currentTeam.getName())) {

                    String flag = currentTeam.getFifaCode().toLowerCase();
                    return flag;
                }
            }

        }catch (Exception e)
        {

        }
        return "earth";
    }

    @Override
    public int getItemCount() {
        return leaderBoardList.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind through the generated ViewHolder binding, so they
     * stay null until the constructor has run that call.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.main_text_name_group)
        TextView user_name;

        @BindView(R.id.homeTeam_image)
        ImageView homeTeamImage;


        @BindView(R.id.textView38)
        TextView pts;

        @BindView(R.id.card_view)
        CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
