/*
 * Shows a match's event timeline, read from the home and away JSON arrays held by the hosting
 * LiveResults activity. onCreateView inflates the layout and finds its views, builds the event
 * list, and hands it to ListAdapter_matchInfo. getEventList turns each JSON event into a Constants
 * record. Home events fill the p_ fields and away events fill the a_ fields, except own goals,
 * which go to the other side. The combined list is then sorted in Constants' natural order. The
 * no-data text is hidden and the list shown only once at least one event is read.
 */
package fun.soccer.prediction.fragments.live;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import fun.soccer.prediction.Constants;
import fun.soccer.prediction.LiveResults;
import fun.soccer.prediction.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MatchInfo extends Fragment {
    private static String TAG = "MatchInfo";
    public ListAdapter_matchInfo listAdapter;
    View rootView;
    LiveResults live_matches_details;
    TextView venue;

    private ListView listView;
    private ProgressDialog pDialog;
    Constants constants;
    private TextView nodatafound;
    private LinearLayout venue_layout;
    private ListView mListView;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.matchinfo, container, false);

        // These views must be found before getAllEvents runs, because getEventList changes the
        // visibility of nodatafound and mListView.
        mListView = (ListView) rootView.findViewById(R.id.list_tracks);
        venue = (TextView) rootView.findViewById(R.id.venue);
        nodatafound = (TextView) rootView.findViewById(R.id.NomatchFound);
        venue_layout = (LinearLayout) rootView.findViewById(R.id.venue_layout);
        // Builds the event list once, when the view is created; later changes to the activity's
        // JSON do not reach this adapter.
        listAdapter = new ListAdapter_matchInfo(this, getAllEvents());

        // Removes the list's row dividers.
        mListView.setDivider(null);
        mListView.setAdapter(listAdapter);
        return rootView;
    }
    private List<Constants> getAllEvents() {
        // The fragment must be attached to a LiveResults activity, or this cast throws.
        JSONArray awayEventJson = ((LiveResults) getActivity()).getAwayEventJson();
        JSONArray homeEventJson = ((LiveResults) getActivity()).getHomeEventJson();

        return getEventList(homeEventJson, awayEventJson);
    }
    private List<Constants> getEventList(JSONArray home_team_json, JSONArray away_team_json){
        List<Constants> constantsList = new ArrayList<>();
        try
        {
            // A null or empty array adds nothing. If both arrays are empty, the views keep the
            // visibility set in the layout.
            if(home_team_json!=null && home_team_json.length()>0)
            {

                for(int i = 0; i< home_team_json.length(); i++){
                    JSONObject home_team_object = home_team_json.getJSONObject(i);
                    // Each event gets a new Constants object; the field is only reused as a holder
                    // for the one being filled.
                    constants = new Constants();

                    nodatafound.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                    String type = home_team_object.getString("type_of_event");

                    // A home own goal is placed on the away side. For example,
                    // {type_of_event:"goal-own", player:P, time:"30"} sets a_type "goal-own",
                    // a_name P and a_minute "30".
                    if(type.equals("goal-own"))
                    {
                        constants.a_type = home_team_object.getString("type_of_event");
                        constants.a_name = home_team_object.getString("player");
                        constants.a_minute = home_team_object.getString("time");
                    }else
                    {
                        constants.p_type = home_team_object.getString("type_of_event");
                        constants.p_name = home_team_object.getString("player");
                        constants.p_minute = home_team_object.getString("time");
                    }
                    // A substitution also records the player in p_out_name or p_in_name, besides
                    // the p_name set above.
                    if(type.equals("substitution-out"))
                    {
                        constants.p_out_name = home_team_object.getString("player");
                    }
                    if(type.equals("substitution-in"))
                    {
                        constants.p_in_name = home_team_object.getString("player");
                    }
                    // Every event needs an "id" key; a missing key throws and ends reading here.
                    constants.position_id = home_team_object.getString("id");
                    constantsList.add(constants);
                }
            }
            if(away_team_json!=null && away_team_json.length()>0)
            {

                for(int i = 0; i< away_team_json.length(); i++){
                    JSONObject away_team_object = away_team_json.getJSONObject(i);
                    constants = new Constants();

                    nodatafound.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                    String type = away_team_object.getString("type_of_event");

                    // Mirrors the home branch: an away own goal fills the home-side p_ fields.
                    if(type.equals("goal-own"))
                    {
                        constants.p_type = away_team_object.getString("type_of_event");
                        constants.p_name = away_team_object.getString("player");
                        constants.p_minute = away_team_object.getString("time");
                    }else
                    {
                        constants.a_type = away_team_object.getString("type_of_event");
                        constants.a_name = away_team_object.getString("player");
                        constants.a_minute = away_team_object.getString("time");
                    }
                    if(type.equals("substitution-out"))
                    {
                        // Away substitutions fill a_out_name and a_in_name, the away counterparts
                        // of the home fields.
                        constants.a_out_name = away_team_object.getString("player");
                    }
                    if(type.equals("substitution-in"))
                    {
                        constants.a_in_name = away_team_object.getString("player");
                    }
                    constants.position_id = away_team_object.getString("id");
                    constantsList.add(constants);
                }
            }

        } catch (Exception e)
        {
            // One malformed event, such as a missing key, stops reading every event after it.
            // Events already added are kept and still sorted.
            e.printStackTrace();
        }
        // Collections.sort needs Constants to be Comparable; that comparison alone sets the order
        // of home and away events in the list.
        Collections.sort(constantsList);
        return constantsList;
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
