/*
 * Holds the app-wide state in static fields: the signed-in user, the tournament lists parsed from
 * the bundled worldcup.json, and values mirrored from the database by one listener per node. The
 * bundled data is parsed and copied into the lists before any listener is added, and the live_data
 * listener re-parses and re-copies on each change. The lists keep their identity for the life of
 * the process and are cleared and refilled, never replaced, so adapters and fragments can hold
 * them directly. The user listener needs a signed-in user with a phone number, which keys their
 * node.
 */
package fun.soccer.prediction;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import fun.soccer.prediction.fragments.HomeFragment;
import fun.soccer.prediction.model.AdditionalPredictions;
import fun.soccer.prediction.model.DataMap;
import fun.soccer.prediction.model.DataParser;
import fun.soccer.prediction.model.Match;
import fun.soccer.prediction.model.UserMatchPredictions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Loads the bundled tournament, keeps the shared lists below in step with the database and shows
 * the home tabs. The lists are filled in place, so the adapters that read them always see the
 * latest data.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Set once in onCreate. Other screens use its phone number as the key of the player's node.
     */
    public static FirebaseUser currentUser;
    /**
     * Both prediction item values read as 0 while their node is empty.
     */
    public static int predictionItem;
    public static int predictionItemToShow;
    public static String rank_str;
    /**
     * Null until actual_result has a value.
     */
    public static AdditionalPredictions actualResult;
    public static List<Match> matchFixture = new ArrayList<>();
    public static List<Match> upcomingMatches = new ArrayList<>();
    public static List<Map> dataForDisplay = new ArrayList<>();
    public static List<Map> groupStandingData = new ArrayList<>();
    public static List<UserMatchPredictions> userPredictions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // Must run before fillFixtures, which copies from the maps this fills.
        DataParser.generateData("worldcup.json", this);
        fillFixtures();

        DatabaseReference database = FirebaseDatabase.getInstance().getReference();
        database.child("live_data").addValueEventListener(new Listener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue() != null) {
                    // The node's text is parsed as live data, and an empty node keeps the current
                    // lists.
                    DataParser.generateLiveData(dataSnapshot.getValue().toString());
                    fillFixtures();
                }
            }
        });
        database.child("group_standing").addValueEventListener(new Listener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Cleared before refilling so that a removed group disappears. Groups follow the
                // database's child order.
                groupStandingData.clear();
                for (DataSnapshot group : dataSnapshot.getChildren()) {
                    groupStandingData.add((Map) group.getValue());
                }
            }
        });
        database.child("prediction_item").addValueEventListener(new Listener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                predictionItem = toInt(dataSnapshot.getValue());
            }
        });
        database.child("prediction_item_to_show").addValueEventListener(new Listener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                predictionItemToShow = toInt(dataSnapshot.getValue());
            }
        });
        database.child("actual_result").addValueEventListener(new Listener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                actualResult = dataSnapshot.getValue(AdditionalPredictions.class);
            }
        });
        // Keyed by phone number, so the current user must be signed in by phone before this screen
        // opens.
        database.child("user").child(currentUser.getPhoneNumber()).addValueEventListener(new Listener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Object rank = dataSnapshot.child("rank").getValue();
                // A missing rank leaves rank_str null rather than the text "null".
                rank_str = rank == null ? null : rank.toString();
                // Every prediction of the player, finished or not.
                userPredictions.clear();
                for (DataSnapshot prediction : dataSnapshot.child("predictions").getChildren()) {
                    Map map = (Map) prediction.getValue();
                    // Entries without a matchId are skipped. A missing winner is stored as an
                    // empty string, and missing scores as "null".
                    if (map != null && map.get("matchId") != null) {
                        userPredictions.add(new UserMatchPredictions(Integer.parseInt(map.get("matchId").toString()),
                                String.valueOf(map.get("homeTeamScore")), String.valueOf(map.get("awayTeamScore")),
                                map.get("winner") == null ? "" : map.get("winner").toString()));
                    }
                }
            }
        });

        // On recreation the fragment manager restores HomeFragment itself; replacing it again
        // would swap in a fresh copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new HomeFragment()).commit();
        }
    }

    /**
     * Copies the parsed tournament into the lists the tabs read: every match by number, the
     * upcoming ones, and each knockout round as a title with rows keyed as
     * KnockOutScheduleAdapter reads them.
     */
    private static void fillFixtures() {
        matchFixture.clear();
        // The TreeMap sorts by key, so matchFixture lists matches in ascending match number
        // whatever the source map's order.
        matchFixture.addAll(new TreeMap<>(DataMap.MATCH_FIXTURE_MAP).values());
        upcomingMatches.clear();
        upcomingMatches.addAll(DataMap.UPCOMING_MATCH_FIXTURE);
        dataForDisplay.clear();
        // Each round map must hold matchType and a data list of Match. The copy keeps the order of
        // rounds and the order of matches within each round.
        for (Map round : DataMap.KONCKOUT_MATCH_FIXTURE_LIST) {
            List<Map> rows = new ArrayList<>();
            for (Match match : (List<Match>) round.get("data")) {
                Map<String, Object> row = new HashMap<>();
                row.put("id", match.getId());
                row.put("homeTeam", match.getHomeTeam());
                row.put("awayTeam", match.getAwayTeam());
                row.put("date", match.getDate());
                row.put("time", match.getTime());
                row.put("matchResult", match.getMatchResult());
                rows.add(row);
            }
            Map<String, Object> display = new HashMap<>();
            display.put("matchType", round.get("matchType"));
            display.put("data", rows);
            dataForDisplay.add(display);
        }
    }

    private static int toInt(Object value) {
        // A null value gives 0, and any other value is parsed from its text, so 3 and "3" both
        // give 3.
        return value == null ? 0 : Integer.parseInt(value.toString());
    }

    /**
     * A value listener that ignores cancellation, as every listener of this screen does.
     */
    private abstract static class Listener implements ValueEventListener {
        @Override
        public void onCancelled(DatabaseError databaseError) {
        }
    }
}
