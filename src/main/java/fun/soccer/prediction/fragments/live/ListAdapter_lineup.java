/*
 * Adapts a list of home and away player pairs to rows of lineup_item, inflating through the LineUp
 * fragment's activity. The list is held by reference, so changes to it show after a data-set
 * change notice.
 */
package fun.soccer.prediction.fragments.live;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import fun.soccer.prediction.Constants;
import fun.soccer.prediction.R;

import java.util.List;

/**
 * One row per index of LineUp.live_data_list: shirt, name and position of the home player, then
 * of the away player.
 */
public class ListAdapter_lineup extends BaseAdapter {

    private final LineUp lineUp;
    private final List<Constants> players;

    public ListAdapter_lineup(LineUp lineUp) {
        // The public constructor shows the starting players, and the package-level one lets a
        // subclass pass another list.
        this(lineUp, lineUp.live_data_list);
    }

    ListAdapter_lineup(LineUp lineUp, List<Constants> players) {
        this.lineUp = lineUp;
        this.players = players;
    }

    @Override
    public int getCount() {
        return players.size();
    }

    @Override
    public Object getItem(int position) {
        return players.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when given one. Every text view is reset below, so no old values
        // stay.
        View row = convertView != null ? convertView
                : LayoutInflater.from(lineUp.getActivity()).inflate(R.layout.lineup_item, parent, false);
        Constants pair = players.get(position);
        show(row, R.id.home_shirt, pair.p_shirt);
        show(row, R.id.home_name, pair.p_name);
        show(row, R.id.home_position, pair.p_position);
        show(row, R.id.away_shirt, pair.a_shirt);
        show(row, R.id.away_name, pair.a_name);
        show(row, R.id.away_position, pair.a_position);
        return row;
    }

    /**
     * Sets a row's text, blank where the side has nothing.
     */
    static void show(View row, int viewId, String text) {
        ((TextView) row.findViewById(viewId)).setText(text == null ? "" : text);
    }
}
