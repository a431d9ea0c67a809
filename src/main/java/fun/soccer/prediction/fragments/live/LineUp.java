/*
 * Shows the starting lineups and benches of both teams of a live match, with home and away side by
 * side in two non-scrolling lists. The JSON arrays are read from the hosting LiveResults activity
 * when the view is created. Each index becomes one Constants row, holding the home player in its
 * p_ fields and the away player in its a_ fields. Starters go to live_data_list for listAdapter
 * and substitutes go to live_data_list_sub for subListAdapter; each adapter is notified once after
 * its loop.
 */
package fun.soccer.prediction.fragments.live;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import fun.soccer.prediction.Constants;
import fun.soccer.prediction.LiveResults;
import fun.soccer.prediction.NonScrollableList;
import fun.soccer.prediction.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LineUp extends Fragment {
    private static String TAG = "LineUp";
    private NonScrollableList mListView;
    private NonScrollableList sub_list;
    private ListView listView;
    /**
     * Rows of the starting lineup, one per index, each pairing a home player with an away player.
     */
    public ArrayList<Constants> live_data_list = new ArrayList<Constants>();
    /**
     * Bench rows, built the same way as live_data_list.
     */
    public ArrayList<Constants> live_data_list_sub = new ArrayList<Constants>();
    public ListAdapter_lineup listAdapter;
    public ListAdapter_lineup_sub subListAdapter;
    LiveResults live_matches_details;
    TextView squard;
    TextView substitue;
    TextView datanofound;
    private ProgressDialog pDialog;
    /**
     * The row under construction; each loop iteration replaces it with a new Constants before
     * filling it.
     */
    Constants constants;
    View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.lineup, container, false);
        mListView = (NonScrollableList) rootView.findViewById(R.id.list_tracks);
        sub_list = (NonScrollableList) rootView.findViewById(R.id.list_sub);
        squard = (TextView) rootView.findViewById(R.id.Squad);
        substitue = (TextView) rootView.findViewById(R.id.substiute);
        datanofound = (TextView) rootView.findViewById(R.id.NomatchFound);
        // The adapters are attached before initFragment fills the lists, which is why each loop
        // ends with notifyDataSetChanged.
        listAdapter = new ListAdapter_lineup(this);
        subListAdapter = new ListAdapter_lineup_sub(this);
        // A null divider removes the line between rows.
        mListView.setDivider(null);
        sub_list.setDivider(null);
        mListView.setAdapter(listAdapter);
        sub_list.setAdapter(subListAdapter);

        pDialog = new ProgressDialog(getContext());
        pDialog.setMessage("Please wait...");
        // Non-cancelable: a back press or a touch outside will not close the dialog while it
        // shows.
        pDialog.setCancelable(false);

        initFragment();

        return rootView;
    }

    private void initFragment() {
        // getActivity must return a LiveResults; any other host throws ClassCastException here.
        JSONArray awayStartingElevenJson = ((LiveResults) getActivity()).getAwayStartingElevenJson();
        JSONArray homeStartingElevenJson = ((LiveResults) getActivity()).getHomeStartingElevenJson();
        JSONArray awaySubstituteJson = ((LiveResults) getActivity()).getAwaySubstituteJson();
        JSONArray homeSubstituteJson = ((LiveResults) getActivity()).getHomeSubstituteJson();

        // A section is built only when both teams' arrays are present; if either is null, that
        // section gets no rows.
        if(awayStartingElevenJson != null && homeStartingElevenJson!= null)
        setHomeTeam(homeStartingElevenJson, awayStartingElevenJson);

        if(homeSubstituteJson != null && awaySubstituteJson != null)
        setSubstituteTeam(homeSubstituteJson, awaySubstituteJson);

    }


    private void setHomeTeam(JSONArray homeStartingElevenJson, JSONArray awayStartingElevenJson) {
        try {
            // With 11 home and 10 away starters, rows is 11, and the last row carries only p_
            // fields.
            int rows = Math.max(homeStartingElevenJson.length(), awayStartingElevenJson.length());
            // Zero rows leaves the list empty and the "no data" label as it was laid out.
            if (rows > 0) {
                // One row per index of the longer side; past the end of the shorter side, that
                // side of the row stays blank.
                for (int i = 0; i < rows; i++) {
                    JSONObject homePlayer = homeStartingElevenJson.optJSONObject(i);
                    constants = new Constants();
                    // The "no data" label is hidden as soon as at least one player exists.
                    datanofound.setVisibility(View.GONE);

                    if (homePlayer != null) {
                        // getString throws JSONException when a key is absent; the catch ends the
                        // loop, keeps the rows already added and skips notifyDataSetChanged.
                        constants.p_name = homePlayer.getString("name");
                        constants.p_position = homePlayer.getString("position");
                        // The id is the row index as text, so the home and away players in one row
                        // share it.
                        constants.p_id = "" + i;
                        constants.p_shirt = homePlayer.getString("shirt_number");
                        // This p_type value marks the row as a starter; the bench loop uses
                        // "substitution".
                        constants.p_type = "selection";
                    }


                    //Away team

                    JSONObject awayPlayer = awayStartingElevenJson.optJSONObject(i);
                    datanofound.setVisibility(View.GONE);

                    if (awayPlayer != null) {
                        constants.a_name = awayPlayer.getString("name");
                        constants.a_id = "" + i;
                        constants.a_position = awayPlayer.getString("position");
                        constants.a_shirt = awayPlayer.getString("shirt_number");
                        constants.a_type = "selection";
                    }

                    live_data_list.add(constants);

                }
                // One notification after all rows are added, so the list redraws once.
                listAdapter.notifyDataSetChanged();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setSubstituteTeam(JSONArray homeSubstituteJson, JSONArray awaySubstituteJson) {
        try {
            int rows = Math.max(homeSubstituteJson.length(), awaySubstituteJson.length());
            if (rows > 0) {
                // The loop is driven by the longer bench; the shorter one leaves its side blank.
                for (int i = 0; i < rows; i++) {
                    JSONObject homePlayer = homeSubstituteJson.optJSONObject(i);
                    constants = new Constants();
                    datanofound.setVisibility(View.GONE);
                    if (homePlayer != null) {
                        constants.p_name = homePlayer.getString("name");
                        constants.p_position = homePlayer.getString("position");
                        constants.p_id = "" + i;
                        constants.p_type = "substitution";
                        constants.p_shirt = homePlayer.getString("shirt_number");
                    }

                    //Away team

                    JSONObject awayPlayer = awaySubstituteJson.optJSONObject(i);

                    if (awayPlayer != null) {
                        constants.a_name = awayPlayer.getString("name");
                        constants.a_id = "" + i;
                        constants.a_type = "substitution";
                        constants.a_position = awayPlayer.getString("position");
                        constants.a_shirt = awayPlayer.getString("shirt_number");
                    }


                    // Rows go to the substitute list, which is shown by subListAdapter.
                    live_data_list_sub.add(constants);

                }
                // Reached only when at least one bench row exists and no exception was thrown.
                subListAdapter.notifyDataSetChanged();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
