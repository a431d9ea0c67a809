package fun.soccer.prediction;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: a small tournament as JSON text with kick-offs relative to now, the database
 * stand-in, and the texts a screen shows.
 */
public final class TestData {

    /** The signed-in player (the sign-in stand-in's default number). */
    public static final String ME = "+15550100";

    /**
     * Static helpers only; no instances.
     */
    private TestData() {
    }

    public static DatabaseReference database() {
        return FirebaseDatabase.getInstance().getReference();
    }

    /** Empties the database; every test writes its own data. */
    public static void clearDatabase() {
        database().setValue(null);
    }

    /** The value stored at the path, as the app would read it. */
    public static Object read(String path) {
        // A one-element array lets the anonymous listener hand the value back. read returns right
        // after adding the listener, so it gives the value only if the listener has run by then;
        // otherwise it gives null.
        final Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        return value[0];
    }

    /** A kick-off the given hours from now, in UTC+00:00, which the parser takes as it is. */
    public static String kickOff(int hours) {
        // The L keeps the product a long, so large hour counts do not overflow an int. One hour is
        // 3600000 ms, so kickOff(-48) is two days back.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(System.currentTimeMillis() + hours * 3600000L)) + "+00:00";
    }

    /** A match of the tournament JSON; a null result is a match not played yet. */
    public static JSONObject match(int number, int homeTeam, int awayTeam, Integer homeResult, Integer awayResult, String date, boolean finished) throws JSONException {
        // org.json drops a key put with a Java null, so JSONObject.NULL keeps "home_result": null
        // in the text for a match not played yet.
        return new JSONObject().put("name", number).put("type", "group").put("home_team", homeTeam).put("away_team", awayTeam)
                .put("home_result", homeResult == null ? JSONObject.NULL : homeResult)
                .put("away_result", awayResult == null ? JSONObject.NULL : awayResult)
                .put("date", date).put("stadium", 1).put("finished", finished);
    }

    /**
     * Four teams (1 Russia RUS, 2 Saudi Arabia KSA, 3 Egypt EGY, 4 Uruguay URU), one stadium, the
     * given matches in group a and one finished match in each knockout round, numbered 49 to 53
     * from the round of 16 to the final, won by team 1: 1 - 1 on penalties in the round of 16, 1 -
     * 0 in the others.
     */
    public static String tournament(JSONObject... groupMatches) throws JSONException {
        JSONArray teams = new JSONArray();
        String[][] names = {{"Russia", "RUS"}, {"Saudi Arabia", "KSA"}, {"Egypt", "EGY"}, {"Uruguay", "URU"}};
        for (int i = 0; i < names.length; i++) {
            // Ids run from 1 to 4, in the order of names, matching the team numbers the matches
            // use.
            teams.put(new JSONObject().put("id", i + 1).put("name", names[i][0]).put("fifaCode", names[i][1])
                    .put("iso2", "xx").put("flag", "").put("emoji", "").put("emojiString", ""));
        }
        // Groups b to h get empty match lists so all eight groups are present.
        JSONObject groups = new JSONObject().put("a", new JSONObject().put("matches", new JSONArray(java.util.Arrays.asList(groupMatches))));
        for (String group : new String[]{"b", "c", "d", "e", "f", "g", "h"}) {
            groups.put(group, new JSONObject().put("matches", new JSONArray()));
        }
        JSONObject knockout = new JSONObject();
        String[] rounds = {"round_16", "round_8", "round_4", "round_2_loser", "round_2"};
        for (int i = 0; i < rounds.length; i++) {
            // i == 0 makes the round of 16 a 1 - 1 draw; winner is set outright as 1. Numbers go
            // 49 to 53, all kicked off 48 hours ago.
            knockout.put(rounds[i], new JSONObject().put("matches",
                    new JSONArray().put(match(49 + i, 1, 2, 1, i == 0 ? 1 : 0, kickOff(-48), true).put("winner", 1))));
        }
        return new JSONObject()
                .put("stadiums", new JSONArray().put(new JSONObject().put("id", 1).put("name", "Luzhniki Stadium")
                        .put("city", "Moscow").put("lat", "55.7").put("lng", "37.5").put("image", "")))
                .put("teams", teams).put("groups", groups).put("knockout", knockout).toString();
    }

    /** Lets the main looper run, then lays the window out so lists bind their rows. */
    public static void layOut(View root) {
        // Runs work already posted to the main looper before measuring, so the views have their
        // content.
        shadowOf(Looper.getMainLooper()).idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Layout can post more work, such as lists binding rows, so the looper is run again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every non-empty text shown under the view, depth first. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // An invisible or gone view hides its whole subtree, so its children are not visited.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }

    /** The texts of one row of a list. */
    public static List<String> row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
        // throws unless layOut ran and the row is on screen.
        return texts(list.findViewHolderForAdapterPosition(position).itemView);
    }
}
