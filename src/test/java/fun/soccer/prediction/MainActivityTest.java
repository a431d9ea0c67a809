/*
 * Robolectric tests of the main screen and its nine pager tabs. Each test fills the shared test
 * database, then starts MainActivity and reads one tab. Helpers switch the pager to a tab, lay the
 * window out so lists bind their rows, and tap a row to capture the intent it starts. The tests
 * cover the bundled tournament, the upcoming, live, schedule, knockout and group lists, the
 * leaderboard with its sorting and detached updates, the points shown in history, the picks form
 * in its open and closed states, and the profile.
 */
package fun.soccer.prediction;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import fun.soccer.prediction.fragments.TabFragmentAdapter;
import fun.soccer.prediction.model.DataMap;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static fun.soccer.prediction.TestData.ME;
import static fun.soccer.prediction.TestData.database;
import static fun.soccer.prediction.TestData.kickOff;
import static fun.soccer.prediction.TestData.match;
import static fun.soccer.prediction.TestData.row;
import static fun.soccer.prediction.TestData.texts;
import static fun.soccer.prediction.TestData.tournament;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Set by start, which each test calls once after writing its data.
     */
    private MainActivity activity;

    @Before
    public void clear() {
        // Wipes the shared database so each test starts from its own writes only.
        TestData.clearDatabase();
    }

    /**
     * Drives MainActivity through its whole setup, so the tabs exist before any helper is called.
     */
    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the home tab and returns its view, laid out. */
    private View tab(int position) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.tab_viewpager);
        // Switching without animation makes the chosen page current at once, and laying out the
        // window binds its rows.
        pager.setCurrentItem(position, false);
        TestData.layOut(activity.getWindow().getDecorView());
        return ((TabFragmentAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /**
     * Only for tabs whose root view is itself the RecyclerView; the leaderboard and picks tabs go
     * through tab instead.
     */
    private RecyclerView list(int position) {
        return (RecyclerView) tab(position);
    }

    private Intent tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Robolectric records the intent the click started, and returns null when the row starts
        // nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * A player record with name, supported team, points, and the rank shown for the current player
     * on the leaderboard.
     */
    private static Map<String, Object> user(String name, String team, int points, int rank) {
        Map<String, Object> user = new HashMap<>();
        user.put("user_name", name);
        user.put("support_team", team);
        user.put("points", points);
        user.put("rank", rank);
        return user;
    }

    /**
     * Scores are turned into text, the form the prediction screen saves them in, and finished is
     * always false.
     */
    private static Map<String, Object> prediction(int matchId, int home, int away, String winner) {
        Map<String, Object> prediction = new HashMap<>();
        prediction.put("matchId", matchId);
        prediction.put("homeTeamScore", "" + home);
        prediction.put("awayTeamScore", "" + away);
        prediction.put("winner", winner);
        prediction.put("finished", false);
        return prediction;
    }

    @Test
    public void startShowsTheNineTabsWithTheBundledTournament() {
        start();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tablayout);
        // Titles are checked in order, so a reordered tab fails.
        List<String> titles = Arrays.asList("Upcoming", "Live", "Schedule", "Knockout", "Groups", "Leaderboard", "Picks", "History", "Profile");
        assertEquals(titles.size(), tabs.getTabCount());
        for (int i = 0; i < titles.size(); i++) {
            assertEquals(titles.get(i), tabs.getTabAt(i).getText().toString());
        }
        // With no live_data written, the bundled tournament supplies all 64 fixtures.
        assertEquals(64, MainActivity.matchFixture.size());
        assertEquals("Russia Vs Saudi Arabia", MainActivity.matchFixture.get(0).getName());
        assertEquals(5, MainActivity.dataForDisplay.size());
    }

    @Test
    public void upcomingListsMatchesOfTheNextDayAndOpensThePrediction() throws Exception {
        // Match 1 kicks off soon and match 2 much later, so only the first is upcoming.
        database().child("live_data").setValue(tournament(match(1, 1, 2, null, null, kickOff(2), false),
                match(2, 3, 4, null, null, kickOff(30), false)));
        start();
        RecyclerView upcoming = list(0);
        assertEquals(1, upcoming.getAdapter().getItemCount());
        // The row shows both team names and the kick-off time taken from the loaded fixture map.
        assertTrue(row(upcoming, 0).containsAll(Arrays.asList("Russia", "Saudi Arabia", DataMap.MATCH_FIXTURE_MAP.get(1).getTime())));
        Intent intent = tap(upcoming, 0);
        assertEquals(PredictionDetails.class.getName(), intent.getComponent().getClassName());
        // The upcoming row passes the match id as matchId.
        assertEquals(1, intent.getIntExtra("matchId", 0));
    }

    @Test
    public void scheduleShowsResultOrKickOffAndOpensTheMatch() throws Exception {
        // Match 1 is played 2-1, and match 2 is not played yet.
        database().child("live_data").setValue(tournament(match(1, 1, 2, 2, 1, kickOff(-30), true),
                match(2, 3, 4, null, null, kickOff(30), false)));
        start();
        RecyclerView schedule = list(2);
        assertTrue(row(schedule, 0).containsAll(Arrays.asList("RUS", "KSA", "2 - 1")));
        // An unplayed match shows its kick-off time in place of a score.
        assertTrue(row(schedule, 1).containsAll(Arrays.asList("EGY", "URU", DataMap.MATCH_FIXTURE_MAP.get(2).getTime())));
        Intent intent = tap(schedule, 1);
        assertEquals(MatchDetails.class.getName(), intent.getComponent().getClassName());
        // Row 1 opens with pos 2, one more than the row index, matching the final's pos 64 used in
        // DetailsTest.
        assertEquals(2, intent.getIntExtra("pos", 0));
    }

    @Test
    public void knockoutShowsTheRoundsInOrderWithTheirMatches() {
        start();
        RecyclerView rounds = list(3);
        String[] titles = {"Round of 16", "Quarter Final", "Semi Final", "3rd Position", "Grand Final"};
        // Eight, four, two, one and one matches: the sixteen knockout games.
        int[] sizes = {8, 4, 2, 1, 1};
        assertEquals(titles.length, rounds.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            View round = rounds.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(titles[i], ((TextView) round.findViewById(R.id.table_name)).getText().toString());
            assertEquals(sizes[i], ((RecyclerView) round.findViewById(R.id.gridviewRecycler_knockoutMatches)).getAdapter().getItemCount());
        }
        RecyclerView final4 = (RecyclerView) rounds.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.gridviewRecycler_knockoutMatches);
        // The final, match 64, comes from the bundled tournament.
        assertTrue(row(final4, 0).containsAll(Arrays.asList("64", "FRA", "CRO", "4 - 2")));
    }

    @Test
    public void groupsShowTheTablesOfGroupStanding() {
        Map<String, Object> team = new HashMap<>();
        // Keys and values are paired by index to build one standing row.
        String[] keys = {"rank", "fifaCode", "country", "played", "won", "draw", "lost", "goalFor", "goalAgainst", "goalDifference", "points"};
        Object[] values = {1, "URU", "Uruguay", 3, 3, 0, 0, 5, 0, 5, 9};
        for (int i = 0; i < keys.length; i++) {
            team.put(keys[i], values[i]);
        }
        Map<String, Object> group = new HashMap<>();
        group.put("groupName", "Group A");
        group.put("data", Arrays.asList(team));
        database().child("group_standing").setValue(Arrays.asList(group));
        start();
        RecyclerView groups = list(4);
        assertEquals(1, groups.getAdapter().getItemCount());
        // The row shows the group name, then the team's columns in key order, with the country
        // name rather than its code.
        assertEquals(Arrays.asList("Group A", "1", "Uruguay", "3", "3", "0", "0", "5", "0", "5", "9"), row(groups, 0));
    }

    @Test
    public void liveListsStartedMatchesWithTheirScoreAndOpensTheMatch() throws Exception {
        // Two matches have started and are unfinished, and one is finished; only the two
        // unfinished matches are live.
        database().child("live_data").setValue(tournament(match(1, 1, 2, null, null, kickOff(-1), false),
                match(2, 3, 4, 1, 0, kickOff(-1), false), match(3, 1, 3, 2, 2, kickOff(-3), true)));
        start();
        RecyclerView live = list(1);
        assertEquals(2, live.getAdapter().getItemCount());
        // A started match with no result yet shows 0 - 0.
        assertEquals(Arrays.asList("Russia", "0 - 0", "Saudi Arabia"), row(live, 0));
        assertEquals(Arrays.asList("Egypt", "1 - 0", "Uruguay"), row(live, 1));
        Intent intent = tap(live, 1);
        assertEquals(LiveResults.class.getName(), intent.getComponent().getClassName());
        // The live row passes the match id as id.
        assertEquals(2, intent.getIntExtra("id", 0));
    }

    @Test
    public void leaderboardSortsPlayersByPointsAndOpensTheirHistory() {
        // The current player has rank 4 though third by points, which shows the header uses the
        // stored rank.
        database().child("user").child(ME).setValue(user("Me", "Egypt", 300, 4));
        database().child("user").child("+15550101").setValue(user("Top", "Russia", 900, 1));
        database().child("user").child("+15550102").setValue(user("Mid", "Uruguay", 500, 2));
        start();
        View leaderboard = tab(5);
        assertEquals("4", ((TextView) leaderboard.findViewById(R.id.textView37)).getText().toString());
        RecyclerView players = (RecyclerView) leaderboard.findViewById(R.id.groupRecycler);
        // Rows come in descending order of points, whatever the write order.
        assertEquals(Arrays.asList("Top", "900"), row(players, 0));
        assertEquals(Arrays.asList("Mid", "500"), row(players, 1));
        assertEquals(Arrays.asList("Me", "300"), row(players, 2));
        // Tapping the top row opens that player's history screen.
        Intent intent = tap(players, 0);
        assertEquals(IndividualPredictionHistory.class.getName(), intent.getComponent().getClassName());
        // The player's database key and name travel as extras.
        assertEquals("+15550101", intent.getStringExtra("user"));
        assertEquals("Top", intent.getStringExtra("userName"));

        // Once the tab's view is gone, changes no longer reach its list.
        RecyclerView.Adapter shown = players.getAdapter();
        tab(0);
        database().child("user").child("+15550103").setValue(user("New", "Egypt", 100, 5));
        // The same adapter instance means the write did not rebuild the list.
        assertSame(shown, players.getAdapter());
    }

    @Test
    public void historyScoresEachPredictionOnceTheResultIsIn() throws Exception {
        // Matches 1, 3 and 4 are played, each a 2-1 home win, and match 2 is not.
        database().child("live_data").setValue(tournament(match(1, 1, 2, 2, 1, kickOff(-30), true),
                match(2, 3, 4, null, null, kickOff(30), false), match(3, 1, 3, 2, 1, kickOff(-30), true),
                match(4, 2, 4, 2, 1, kickOff(-30), true)));
        database().child("user").child(ME).child("predictions").child("1").setValue(prediction(1, 2, 1, "1"));
        database().child("user").child(ME).child("predictions").child("2").setValue(prediction(2, 1, 1, ""));
        database().child("user").child(ME).child("predictions").child("3").setValue(prediction(3, 0, 5, "3"));
        database().child("user").child(ME).child("predictions").child("4").setValue(prediction(4, 3, 1, "2"));
        database().child("user").child(ME).child("predictions").child("49").setValue(prediction(49, 1, 1, "1"));
        // Winner 9 is no team in the tournament.
        database().child("user").child(ME).child("predictions").child("50").setValue(prediction(50, 1, 0, "9"));
        start();
        RecyclerView history = list(7);
        // Every saved prediction is listed, played or not.
        assertEquals(6, history.getAdapter().getItemCount());
        // Exact score: 150 for the outcome, 15 + 15 for each side, 30 for the difference, 90 more.
        assertEquals(Arrays.asList("RUS", "2 - 1", "2 - 1", "300", "KSA"), row(history, 0));
        // Not played yet: the kick-off and no points.
        assertEquals(Arrays.asList("EGY", "1 - 1", DataMap.MATCH_FIXTURE_MAP.get(2).getTime(), "--", "URU"), row(history, 1));
        // A far miss goes negative: 100 - (4 + 16 + 4 * 36).
        assertEquals("-64", row(history, 2).get(3));
        // Right outcome, away score exact: 150 + 15 - (1 + 0 + 4).
        assertEquals("160", row(history, 3).get(3));
        // Match 49 is a draw that team 1 won: a draw with the right winner earns 50 more.
        assertEquals("350", row(history, 4).get(3));

        // A row whose winner is no known team shows no flag, even where the recycled row did.
        RecyclerView.ViewHolder holder = history.findViewHolderForAdapterPosition(4);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.predicted_winner_emoji).getVisibility());
        // Rebinds the holder of row 4, which shows a flag, with row 5, as recycling would.
        history.getAdapter().bindViewHolder(holder, 5);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.predicted_winner_emoji).getVisibility());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.actual_winner_emoji).getVisibility());
    }

    @Test
    public void picksLoadTheSavedPicksAndSaveNewOnesUntilClosed() {
        // prediction_item chooses which saved set the form loads and writes, here set 1.
        database().child("prediction_item").setValue(1);
        database().child("additional_predictions").child(ME).child("1")
                .setValue(new fun.soccer.prediction.model.AdditionalPredictions("Kane", "Modric", "Egypt", "Russia", "Uruguay"));
        start();
        View picks = tab(6);
        assertEquals("Kane", ((EditText) picks.findViewById(R.id.golden_boot_winner)).getText().toString());
        // Saved team names select the matching spinner entries.
        assertEquals("Egypt", ((Spinner) picks.findViewById(R.id.spinner)).getSelectedItem());
        assertEquals("Uruguay", ((Spinner) picks.findViewById(R.id.third_position_value)).getSelectedItem());

        ((EditText) picks.findViewById(R.id.golden_boot_winner)).setText("Mbappe");
        // Saving needs the snackbar confirmation, and only the changed golden boot is checked in
        // the database.
        confirm(picks);
        assertEquals("Mbappe", TestData.read("additional_predictions/" + ME + "/1/goldenBoot"));
        assertEquals("Prediction Recorded.!", ShadowToast.getTextOfLatestToast());

        // A saved team that is no longer in the list loads as no pick and saves as such.
        database().child("additional_predictions").child(ME).child("1").child("runners").setValue("Atlantis");
        confirm(picks);
        assertEquals("", TestData.read("additional_predictions/" + ME + "/1/runners"));

        // Set 0 marks the picks closed: the save is refused with a toast, the earlier value stays,
        // and no set 0 is created.
        database().child("prediction_item").setValue(0);
        ((EditText) picks.findViewById(R.id.golden_boot_winner)).setText("Kane");
        confirm(picks);
        assertEquals("Prediction closed!", ShadowToast.getTextOfLatestToast());
        assertEquals("Mbappe", TestData.read("additional_predictions/" + ME + "/1/goldenBoot"));
        assertNull(TestData.read("additional_predictions/" + ME + "/0"));
    }

    /** Taps the save button, then "Yes" on the question it asks. */
    private void confirm(View picks) {
        picks.findViewById(R.id.floatingActionButton).performClick();
        // Lays the window out so the snackbar shown by the click can be found and its action
        // tapped.
        TestData.layOut(activity.getWindow().getDecorView());
        activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_action).performClick();
    }

    @Test
    public void profileShowsThePlayer() {
        database().child("user").child(ME).setValue(user("Me", "Egypt", 300, 4));
        start();
        // Labels and values alternate: name, phone key, supported team and points.
        assertEquals(Arrays.asList("Name", "Me", "Phone", ME, "Supporting", "Egypt", "Points", "300"), texts(tab(8)));
    }
}
