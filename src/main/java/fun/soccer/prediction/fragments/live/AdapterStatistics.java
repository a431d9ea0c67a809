/*
 * Shows one row per LiveData statistic, with the home value, the label and the away value side by
 * side. Rows are inflated from the layout with an inflater made from the constructor's context.
 * Each MyHolder looks up its three text views once, so binding only sets text. Rows are read
 * straight from data, which setData replaces.
 */
package fun.soccer.prediction.fragments.live;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fun.soccer.prediction.R;
import fun.soccer.prediction.model.LiveData;

import java.util.Collections;
import java.util.List;

public class AdapterStatistics extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    List<LiveData> data = Collections.emptyList();
    LiveData current;
    int currentPos = 0;
    private Context context;

    public List<LiveData> getData() {
        return data;
    }

    /**
     * Swaps the list only; the RecyclerView redraws after the caller calls notifyDataSetChanged.
     */
    public void setData(List<LiveData> data) {
        this.data = data;
    }

    // constructor to initialize context and data
    public AdapterStatistics(Context context, List<LiveData> data) {
        this.context = context;

        inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout, initialize the View Holder
        View view = inflater.inflate(R.layout.match_statistics_item, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }


    // Bind data
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Get current position of item in recyclerview to bind data and assign values from list
        MyHolder myHolder = (MyHolder) holder;
        LiveData current = data.get(position);
        myHolder.homeTeamValue.setText(current.getHomeValue());

        myHolder.stat_text.setText(current.getLabel());

        myHolder.awayTeamValue.setText(current.getAwayValue());

    }

    // return total item from List
    @Override
    public int getItemCount() {
        // An empty list shows no rows; a null list passed to the constructor or to setData throws
        // here.
        return data.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {

        TextView homeTeamValue;
        TextView stat_text;
        TextView awayTeamValue;
        // create constructor to get widget reference
        public MyHolder(View itemView) {
            super(itemView);
            // findViewById returns null if the layout lacks the id, which would surface as a
            // NullPointerException in onBindViewHolder.
            homeTeamValue = (TextView) itemView.findViewById(R.id.homeTeamValue);
            stat_text = (TextView) itemView.findViewById(R.id.stat_text);
            awayTeamValue = (TextView) itemView.findViewById(R.id.awayTeamValue);
        }

    }
}
