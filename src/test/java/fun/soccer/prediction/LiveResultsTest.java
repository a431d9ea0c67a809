/*
 * A Robolectric test of the live match screen, opened after MainActivity has loaded a running
 * match, its events and line-ups under live/1, and players' predictions. It checks the header,
 * then each of the four pager pages in turn: events, line-ups, statistics and predictions. List
 * pages are read through their adapters' getView. RecyclerView pages are read only after the pager
 * has switched to them and the window is laid out, so that their rows are bound.
 */
package fun.soccer.prediction;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import fun.soccer.prediction.fragments.TabFragmentAdapter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static fun.soccer.prediction.TestData.ME;
import static fun.soccer.prediction.TestData.database;
import static fun.soccer.prediction.TestData.kickOff;
import static fun.soccer.prediction.TestData.match;
import static fun.soccer.prediction.TestData.row;
import static fun.soccer.prediction.TestData.texts;
import static fun.soccer.prediction.TestData.tournament;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LiveResultsTest {

    /**
     * Builds a map from alternating keys and values; keys must be Strings and the count must be
     * even, or the cast or the i + 1 index throws.
     */
    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static Map<String, Object> event(int id, String type, String player, String time) {
        return map("id", id, "type_of_event", type, "player", player, "time", time);
    }

    /**
     * One team's statistics: ball possession, two starters and one substitute, each name prefixed
     * by the side.
     */
    private static Map<String, Object> side(String prefix, int possession) {
        return map("ball_possession", possession,
                "starting_eleven", Arrays.asList(map("name", prefix + " Keeper", "position", "Goalie", "shirt_number", 1),
                        map("name", prefix + " Back", "position", "Defender", "shirt_number", 4)),
                "substitutes", Arrays.asList(map("name", prefix + " Sub", "position", "Forward", "shirt_number", 12)));
    }

    /**
     * Builds a fresh row view for the given position, with no view to recycle, and returns its
     * texts.
     */
    private static List<String> listRow(View page, int viewId, int position) {
        ListView list = (ListView) page.findViewById(viewId);
        ListAdapter adapter = list.getAdapter();
        return texts(adapter.getView(position, null, list));
    }

    @Test
    public void liveMatchShowsEventsLineUpsStatisticsAndPredictions() throws Exception {
        TestData.clearDatabase();
        // Match 1 has kicked off and is not finished, at 1-0 so far.
        database().child("live_data").setValue(tournament(match(1, 1, 2, 1, 0, kickOff(-1), false)));
        database().child("live").child("1").setValue(map(
                "home_team_events", Arrays.asList(event(3, "goal", "Home Striker", "12'"), event(1, "goal-own", "Home Back", "5'")),
                "away_team_events", Arrays.asList(event(2, "yellow-card", "Away Back", "8'")),
                "home_team_statistics", side("Home", 60), "away_team_statistics", side("Away", 40)));
        // The away bench is one player shorter.
        database().child("live").child("1").child("home_team_statistics").child("substitutes").setValue(Arrays.asList(
                map("name", "Home Sub", "position", "Forward", "shirt_number", 12), map("name", "Home Reserve", "position", "Forward", "shirt_number", 13)));
        // The current player predicts 2-0 with team 1 winning.
        database().child("user").child(ME).setValue(map("user_name", "Me", "predictions",
                map("1", map("matchId", 1, "homeTeamScore", "2", "awayTeamScore", "0", "winner", "1", "finished", false))));
        // A second player predicts a 1-1 draw with no winner.
        database().child("user").child("+15550101").setValue(map("user_name", "Sam", "predictions",
                map("1", map("matchId", 1, "homeTeamScore", "1", "awayTeamScore", "1", "winner", "", "finished", false))));
        // A third player has a name but no predictions and is left out of the predictions page.
        database().child("user").child("+15550102").setValue(map("user_name", "Priya"));
        Robolectric.buildActivity(MainActivity.class).setup();

        // The extras LiveMatchAdapter sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveResults.class).putExtra("id", 1)
                .putExtra("home_team_id", "1").putExtra("away_team_id", "2").putExtra("name", "Luzhniki Stadium")
                .putExtra("countery", "Moscow").putExtra("data_home_score", "1").putExtra("data_away_score", "0");
        LiveResults live = Robolectric.buildActivity(LiveResults.class, intent).setup().get();
        View window = live.getWindow().getDecorView();
        ViewPager pager = (ViewPager) live.findViewById(R.id.tab_viewpager);
        TabFragmentAdapter pages = (TabFragmentAdapter) pager.getAdapter();
        TestData.layOut(window);
        // The header shows team names looked up from the ids, the score from the extras, and the
        // venue joined with its city.
        assertEquals(Arrays.asList("Russia", "1 - 0", "Saudi Arabia", "Luzhniki Stadium, Moscow"), texts(window).subList(0, 4));

        // Events in id order; a home own goal counts on the away side.
        View events = pages.getItem(0).getView();
        assertEquals(3, ((ListView) events.findViewById(R.id.list_tracks)).getAdapter().getCount());
        assertEquals(Arrays.asList("goal-own", "Home Back", "5'"), listRow(events, R.id.list_tracks, 0));
        // Away-side rows read type, player, time, while home-side rows read time, player, type.
        assertEquals(Arrays.asList("yellow-card", "Away Back", "8'"), listRow(events, R.id.list_tracks, 1));
        assertEquals(Arrays.asList("12'", "Home Striker", "goal"), listRow(events, R.id.list_tracks, 2));

        // Line-ups paired by index.
        View lineUp = pages.getItem(1).getView();
        // Home shirt, name and position, then the away player's position, name and shirt.
        assertEquals(Arrays.asList("1", "Home Keeper", "Goalie", "Goalie", "Away Keeper", "1"), listRow(lineUp, R.id.list_tracks, 0));
        assertEquals(Arrays.asList("4", "Home Back", "Defender", "Defender", "Away Back", "4"), listRow(lineUp, R.id.list_tracks, 1));
        assertEquals(Arrays.asList("12", "Home Sub", "Forward", "Forward", "Away Sub", "12"), listRow(lineUp, R.id.list_sub, 0));
        // The home bench's second player has no away partner, so the row holds only the home
        // texts.
        assertEquals(Arrays.asList("13", "Home Reserve", "Forward"), listRow(lineUp, R.id.list_sub, 1));

        // The pager switches without animation first, so the statistics page is attached before
        // layout.
        pager.setCurrentItem(2, false);
        TestData.layOut(window);
        RecyclerView statistics = (RecyclerView) pages.getItem(2).getView();
        // Eighteen statistic rows are shown even though the data holds only possession.
        assertEquals(18, statistics.getAdapter().getItemCount());
        assertEquals(Arrays.asList("60", "ball possession", "40"), row(statistics, 0));
        // A statistic missing from the data shows - on both sides.
        assertEquals(Arrays.asList("-", "passes completed", "-"), row(statistics, 1));

        pager.setCurrentItem(3, false);
        TestData.layOut(window);
        RecyclerView predictions = (RecyclerView) pages.getItem(3).getView();
        assertEquals(2, predictions.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Me", "2 - 0"), row(predictions, 0));
        assertEquals(Arrays.asList("Sam", "1 - 1"), row(predictions, 1));
        // Team 1 as winner shows a flag, and the second player's empty winner hides it.
        assertEquals(View.VISIBLE, predictions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.winner_emoji).getVisibility());
        assertEquals(View.GONE, predictions.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.winner_emoji).getVisibility());
    }
}
