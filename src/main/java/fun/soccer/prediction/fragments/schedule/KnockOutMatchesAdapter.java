/*
 * Lists the knockout rounds held in MainActivity.dataForDisplay, one row per round. Each row shows
 * the round's title and holds its own RecyclerView, which gets a fresh KnockOutScheduleAdapter
 * built from that round's list of match maps. The row count and the row content both read the same
 * static list at the moment they are called.
 */
package fun.soccer.prediction.fragments.schedule;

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

public class KnockOutMatchesAdapter extends RecyclerView.Adapter<KnockOutMatchesAdapter.ViewHolder>  {
    private Context mContext;

    public KnockOutMatchesAdapter(Context context){
        mContext = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.table_name) TextView group_table_name;
        @BindView(R.id.gridviewRecycler_knockoutMatches) RecyclerView recyclerView;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.knockout_natches,parent,false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }
    public void init(ViewHolder viewHolder) {

    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        try {

            // Each round map is expected to carry a "matchType" string and a "data" list of match
            // maps. A value of another type fails a cast below, and that failure is only logged.
            Map knockoutRound = MainActivity.dataForDisplay.get(position);


            viewHolder.group_table_name.setText((String)knockoutRound.get("matchType"));

            KnockOutScheduleAdapter adapter = new KnockOutScheduleAdapter(mContext,(List<Map>) knockoutRound.get("data"));
            // The layout uses one column laid out vertically, so the round's matches stack as a
            // single list. The adapter and layout manager are replaced on every bind, so a
            // recycled row gets the current round's matches instead of those it showed before.
            StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
            viewHolder.recyclerView.setLayoutManager(gridLayoutManager);
            viewHolder.recyclerView.setAdapter(adapter);

        }catch (Exception e){
            e.printStackTrace();
        }

    }



    @Override
    public int getItemCount() {
        return MainActivity.dataForDisplay.size();

    }
}
