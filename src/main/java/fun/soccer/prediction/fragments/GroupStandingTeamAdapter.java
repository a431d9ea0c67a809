/*
 * Renders each team's line of one group table from a list of raw maps that the parent group
 * adapter passes in. Each map is read by fixed keys: the FIFA code picks the flag drawable, and
 * rank, country, played, won, draw, lost, goals and points fill the cells. The adapter keeps the
 * list reference it was given and reads it for both the count and every bind.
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

import java.util.List;
import java.util.Map;

public class GroupStandingTeamAdapter extends RecyclerView.Adapter<GroupStandingTeamAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Must be non-null: both getItemCount and onBindViewHolder dereference it without a check.
     */
    private List<Map> standings;

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_view_group_standing)
        CardView cardView;

        @BindView(R.id.team_image)
        ImageView team_image;

        @BindView(R.id.team_serial)
        TextView team_serial;

        @BindView(R.id.team_name)
        TextView team_name;

        @BindView(R.id.team_mp)
        TextView team_mp;

        @BindView(R.id.team_w)
        TextView team_w;

        @BindView(R.id.team_d)
        TextView team_d;

        @BindView(R.id.team_l)
        TextView team_l;

        @BindView(R.id.team_gf)
        TextView team_gf;

        @BindView(R.id.team_ga)
        TextView team_ga;

        @BindView(R.id.team_gd)
        TextView team_gd;

        @BindView(R.id.team_pts)
        TextView team_pts;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public GroupStandingTeamAdapter(Context mContext, List<Map> standings) {
        this.mContext = mContext;
        this.standings = standings;
    }


    @Override
    public GroupStandingTeamAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_standing_item, parent, false);
        return new GroupStandingTeamAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(GroupStandingTeamAdapter.ViewHolder holder, final int position) {
        Map model = standings.get(position);
        // A null entry is skipped, leaving whatever the recycled holder last showed.
        if (model != null) {
            try {
                // The flag is resolved by name at run time: a code "BRA" becomes drawable name
                // "bra" in this package. getIdentifier returns 0 when no such drawable exists. A
                // missing "fifaCode" throws here before any cell is set.
                int id = mContext.getResources().getIdentifier(model.get("fifaCode").toString().toLowerCase(), "drawable", "fun.soccer.prediction");
                holder.team_image.setImageResource(id);
                // Concatenating with "" turns any value, null included, into text, so missing
                // stats show "null" instead of throwing; only the country cell calls toString and
                // can throw.
                holder.team_serial.setText("" + model.get("rank"));
                holder.team_name.setText(model.get("country").toString());
                holder.team_mp.setText("" + model.get("played"));
                holder.team_w.setText("" + model.get("won"));
                holder.team_d.setText("" + model.get("draw"));
                holder.team_l.setText("" + model.get("lost"));
                holder.team_gf.setText("" + model.get("goalFor"));
                holder.team_ga.setText("" + model.get("goalAgainst"));
                holder.team_gd.setText("" + model.get("goalDifference"));
                holder.team_pts.setText("" + model.get("points"));


            } catch (Exception e) {
                // Any failure part-way leaves the cells already set and the rest from the recycled
                // row.
                e.printStackTrace();

            }
        }
    }

    @Override
    public int getItemCount() {
        return standings.size();
    }


}
