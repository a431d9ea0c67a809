/*
 * Shows one live match. The header comes from intent extras, while two database listeners keep the
 * statistics and predictions lists current and keep the latest live/<id> snapshot for the event
 * and line-up tabs. Both lists are filled in place, and their adapters are built before the
 * listeners and the tabs, so the tabs and the listeners share the same list objects. The JSON
 * getters read only the stored snapshot, so they return data once the first live/<id> snapshot has
 * arrived, and each call reflects the newest one.
 */
package fun.soccer.prediction;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import fun.soccer.prediction.fragments.RecyclerFragment;
import fun.soccer.prediction.fragments.TabFragmentAdapter;
import fun.soccer.prediction.fragments.live.AdapterStatistics;
import fun.soccer.prediction.fragments.live.LineUp;
import fun.soccer.prediction.fragments.live.LivePredictionAdapter;
import fun.soccer.prediction.fragments.live.MatchInfo;
import fun.soccer.prediction.model.LiveData;
import fun.soccer.prediction.model.MatchStatistics;
import fun.soccer.prediction.model.Team;
import fun.soccer.prediction.model.UserPrediction;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * A live match, opened from the Live tab: the teams, score and venue above tabs for the events,
 * the line-ups, the statistics and the players' predictions, all read from live/<id> and the
 * players' nodes.
 */
public class LiveResults extends AppCompatActivity {

    /**
     * Latest snapshot of live/<id>, replaced on every change and read by the JSON getters below.
     */
    private DataSnapshot live;
    private final List<LiveData> statistics = new ArrayList<>();
    private final List<UserPrediction> predictions = new ArrayList<>();
    private AdapterStatistics statisticsAdapter;
    private LivePredictionAdapter predictionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_results);
        ((TextView) findViewById(R.id.home_name)).setText(teamName(getIntent().getStringExtra("home_team_id")));
        ((TextView) findViewById(R.id.away_name)).setText(teamName(getIntent().getStringExtra("away_team_id")));
        ((TextView) findViewById(R.id.match_result)).setText(score(getIntent().getStringExtra("data_home_score"))
                + " - " + score(getIntent().getStringExtra("data_away_score")));
        ((TextView) findViewById(R.id.match_venue)).setText(getIntent().getStringExtra("name") + ", " + getIntent().getStringExtra("countery"));

        // The match number comes from an int extra, 0 when absent, and becomes the key of both
        // live/<id> and each player's predictions/<id>.
        final String matchId = String.valueOf(getIntent().getIntExtra("id", 0));
        statisticsAdapter = new AdapterStatistics(this, statistics);
        predictionAdapter = new LivePredictionAdapter(this, predictions);
        FirebaseDatabase.getInstance().getReference("live/" + matchId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                live = dataSnapshot;
                statistics.clear();
                // One row per declared statistic field. A field named, say, shots_on_target shows
                // as "shots on target", with the home and away values read from children of that
                // same name and "-" where a side has none.
                for (Field field : MatchStatistics.class.getDeclaredFields()) {
                    // Skips synthetic fields so that only the declared statistics become rows.
                    if (field.isSynthetic()) {
                        continue;
                    }
                    statistics.add(new LiveData(field.getName().replace('_', ' '),
                            statistic(dataSnapshot.child("home_team_statistics").child(field.getName())),
                            statistic(dataSnapshot.child("away_team_statistics").child(field.getName()))));
                }
                statisticsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        // Listens to the whole user node, so any player's change rebuilds the list of everyone who
        // predicted this match.
        FirebaseDatabase.getInstance().getReference("user").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                predictions.clear();
                for (DataSnapshot player : dataSnapshot.getChildren()) {
                    Map prediction = (Map) player.child("predictions").child(matchId).getValue();
                    // Players with no prediction for this match are left out.
                    if (prediction != null) {
                        Object winner = prediction.get("winner");
                        // A missing name shows as "null". The score reads as, for example, "2 -
                        // 1", and a missing or empty winner becomes -1.
                        predictions.add(new UserPrediction(String.valueOf(player.child("user_name").getValue()),
                                prediction.get("homeTeamScore") + " - " + prediction.get("awayTeamScore"),
                                winner == null || winner.toString().isEmpty() ? -1 : Integer.parseInt(winner.toString())));
                    }
                }
                predictionAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        ViewPager viewPager = (ViewPager) findViewById(R.id.tab_viewpager);
        // Fragments and titles pair by index, so both lists must keep the same order.
        viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), Arrays.<Fragment>asList(new MatchInfo(), new LineUp(),
                RecyclerFragment.newInstance(statisticsAdapter), RecyclerFragment.newInstance(predictionAdapter)),
                Arrays.asList("Match Info", "Line Up", "Statistics", "Predictions")));
        ((TabLayout) findViewById(R.id.tablayout)).setupWithViewPager(viewPager);
    }

    public JSONArray getHomeEventJson() {
        return array("home_team_events");
    }

    public JSONArray getAwayEventJson() {
        return array("away_team_events");
    }

    public JSONArray getHomeStartingElevenJson() {
        return array("home_team_statistics/starting_eleven");
    }

    public JSONArray getAwayStartingElevenJson() {
        return array("away_team_statistics/starting_eleven");
    }

    public JSONArray getHomeSubstituteJson() {
        return array("home_team_statistics/substitutes");
    }

    public JSONArray getAwaySubstituteJson() {
        return array("away_team_statistics/substitutes");
    }

    /**
     * A nested path such as home_team_statistics/starting_eleven reaches a grandchild. The value
     * becomes a JSONArray only when the database holds a list there; otherwise the result is null.
     */
    private JSONArray array(String path) {
        Object value = live.child(path).getValue();
        return value instanceof List ? new JSONArray((List) value) : null;
    }

    /**
     * Numeric ids resolve to a team name, and any other text, such as a knockout placeholder,
     * shows as given.
     */
    private static String teamName(String teamId) {
        Team team = MatchDetails.team(teamId);
        return team == null ? String.valueOf(teamId) : team.getName();
    }

    /**
     * Both a missing extra and the text "null" show as 0.
     */
    private static String score(String score) {
        return score == null || score.equals("null") ? "0" : score;
    }

    private static String statistic(DataSnapshot dataSnapshot) {
        return dataSnapshot.getValue() == null ? "-" : dataSnapshot.getValue().toString();
    }
}
