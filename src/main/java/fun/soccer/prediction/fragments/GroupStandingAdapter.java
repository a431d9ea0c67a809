/*
 * Shows one card per group from the static list MainActivity.groupStandingData. Each card shows
 * the group's name and holds its own nested RecyclerView, which a fresh GroupStandingTeamAdapter
 * fills with that group's team rows. The item count and binding both read the same static list
 * directly, so position n always means element n of whatever that list holds at the time.
 */
package fun.soccer.prediction.fragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fun.soccer.prediction.MainActivity;
import fun.soccer.prediction.R;

import java.util.List;
import java.util.Map;

public class GroupStandingAdapter extends RecyclerView.Adapter<GroupStandingAdapter.ViewHolder> {

    private Context mContext;


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.gridviewRecycler_names)
        RecyclerView recyclerView;

        @BindView(R.id.table_name)
        TextView group_table_name;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    public GroupStandingAdapter(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_standing_names, parent, false);
        return new ViewHolder(itemView);
    }

    public void init(ViewHolder holder) {


    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            // Each group is a raw Map with a "groupName" string and a "data" list of team maps; a
            // missing key or wrong type throws here and is caught below.
            Map map = MainActivity.groupStandingData.get(position);

            holder.group_table_name.setText((String) map.get("groupName"));


            // A new child adapter and layout manager are built on every bind, so a recycled card
            // never keeps the previous group's teams.
            GroupStandingTeamAdapter groupStandingTeamAdapter = new GroupStandingTeamAdapter(mContext,(List<Map>)map.get("data"));
            // Span count 1 with vertical orientation lays the teams out as a single column.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);

            holder.recyclerView.setLayoutManager(staggeredGridLayoutManager);
            holder.recyclerView.setAdapter(groupStandingTeamAdapter);


        } catch (Exception e) {

            // A failing group is printed and skipped, so one malformed entry does not stop the
            // rest of the list from binding.
            e.printStackTrace();


        }
    }

    @Override
    public int getItemCount() {
        return MainActivity.groupStandingData.size();
    }


}
