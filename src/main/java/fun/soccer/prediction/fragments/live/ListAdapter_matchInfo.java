/*
 * Adapts the event list given by MatchInfo to matchinfo_item rows. The list is held by reference
 * so changes to it show after notification, and the adapter reuses ListAdapter_lineup.show so null
 * fields leave cells blank.
 */
package fun.soccer.prediction.fragments.live;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import fun.soccer.prediction.Constants;
import fun.soccer.prediction.R;

import java.util.List;

/**
 * One row per match event: the home side's minute, player and event on the left, the away side's
 * on the right.
 */
public class ListAdapter_matchInfo extends BaseAdapter {

    private final MatchInfo matchInfo;
    private final List<Constants> events;

    /**
     * The caller owns the list and events are shown in its order, so any sorting must happen
     * before notifying.
     */
    public ListAdapter_matchInfo(MatchInfo matchInfo, List<Constants> events) {
        this.matchInfo = matchInfo;
        this.events = events;
    }

    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public Object getItem(int position) {
        return events.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused. All six cells are set below, so a side without an event in
        // this row is cleared rather than left over from an earlier row.
        View row = convertView != null ? convertView
                : LayoutInflater.from(matchInfo.getActivity()).inflate(R.layout.matchinfo_item, parent, false);
        Constants event = events.get(position);
        ListAdapter_lineup.show(row, R.id.home_minute, event.p_minute);
        ListAdapter_lineup.show(row, R.id.home_player, event.p_name);
        ListAdapter_lineup.show(row, R.id.home_type, event.p_type);
        ListAdapter_lineup.show(row, R.id.away_minute, event.a_minute);
        ListAdapter_lineup.show(row, R.id.away_player, event.a_name);
        ListAdapter_lineup.show(row, R.id.away_type, event.a_type);
        return row;
    }
}
