/*
 * Robolectric tests of the screen that shows another player's history, opened with that player's
 * key and name. The screen has two pages, each found by its fragment class. One lists finished
 * match predictions with their points. The other scores tournament-wide picks against
 * actual_result for the set that prediction_item_to_show chooses. Each test clears the database,
 * writes live_data, the player's predictions and picks, and starts MainActivity, then reads rows
 * through each page's RecyclerView. The last test checks that a destroyed history stops reacting
 * to database writes.
 */
package fun.soccer.prediction;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import fun.soccer.prediction.fragments.IndividualOtherPredictionHistoryFragment;
import fun.soccer.prediction.fragments.IndividualPredictionHistoryFragment;
import fun.soccer.prediction.model.AdditionalPredictions;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static fun.soccer.prediction.TestData.database;
import static fun.soccer.prediction.TestData.kickOff;
import static fun.soccer.prediction.TestData.match;
import static fun.soccer.prediction.TestData.row;
import static fun.soccer.prediction.TestData.tournament;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class IndividualPredictionHistoryTest {

    /**
     * The database key of the player whose history is opened, also sent as the user extra.
     */
    private static final String SAM = "+15550101";

    /**
     * Shorthand with the winner fixed to team id 1.
     */
    private static Map<String, Object> prediction(int matchId, String home, String away, boolean finished) {
        return prediction(matchId, home, away, "1", finished);
    }

    /**
     * Builds a prediction in the same shape the prediction form saves: matchId as a number, scores
     * and winner as text, and the finished flag.
     */
    private static Map<String, Object> prediction(int matchId, String home, String away, String winner, boolean finished) {
        Map<String, Object> prediction = new HashMap<>();
        prediction.put("matchId", matchId);
        prediction.put("homeTeamScore", home);
        prediction.put("awayTeamScore", away);
        prediction.put("winner", winner);
        prediction.put("finished", finished);
        return prediction;
    }

    /** Opens Sam's history as LeaderBoardAdapter does and returns the list of the given page. */
    private static RecyclerView page(Class<? extends Fragment> page) {
        return page(open().get(), page);
    }

    /**
     * Each call starts a fresh history activity and runs its setup, so a page opened later is
     * built from the data current at that moment.
     */
    private static ActivityController<IndividualPredictionHistory> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndividualPredictionHistory.class)
                .putExtra("user", SAM).putExtra("userName", "Sam");
        return Robolectric.buildActivity(IndividualPredictionHistory.class, intent).setup();
    }

    private static RecyclerView page(IndividualPredictionHistory history, Class<? extends Fragment> page) {
        assertEquals("Sam", history.getTitle().toString());
        // Lays the window out so the RecyclerViews bind their rows before they are read.
        TestData.layOut(history.getWindow().getDecorView());
        for (Fragment fragment : history.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return (RecyclerView) fragment.getView().findViewById(R.id.gridviewRecycler);
            }
        }
        // Fails the test when no attached fragment is of the given class.
        throw new AssertionError("no page " + page.getSimpleName());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void historyShowsFinishedPredictionsAndPicksWithTheirPoints() throws Exception {
        TestData.clearDatabase();
        // Match 1 is finished at 2-1 and match 2 is unplayed, so the prediction for match 2, saved
        // as not finished, is kept off the history.
        database().child("live_data").setValue(tournament(match(1, 1, 2, 2, 1, kickOff(-30), true),
                match(2, 3, 4, null, null, kickOff(30), false)));
        database().child("user").child(SAM).child("predictions").child("1").setValue(prediction(1, "2", "1", true));
        database().child("user").child(SAM).child("predictions").child("2").setValue(prediction(2, "1", "0", false));
        database().child("actual_result").setValue(new AdditionalPredictions("Harry Kane", "Luka Modric", "France", "Croatia", "Belgium"));
        database().child("additional_predictions").child(SAM).child("1")
                .setValue(new AdditionalPredictions("harold", "Modric", "France", "Brazil", "Belgium"));
        // Selects pick set 1, the one written above, for the picks page.
        database().child("prediction_item_to_show").setValue(1);
        Robolectric.buildActivity(MainActivity.class).setup();

        RecyclerView matches = page(IndividualPredictionHistoryFragment.class);
        assertEquals(1, matches.getAdapter().getItemCount());
        // The row holds the home code, the two scores, the 300 points of an exact score, and the
        // away code.
        assertEquals(Arrays.asList("RUS", "2 - 1", "2 - 1", "300", "KSA"), row(matches, 0));

        RecyclerView picks = page(IndividualOtherPredictionHistoryFragment.class);
        assertEquals(1, picks.getAdapter().getItemCount());
        View card = picks.findViewHolderForAdapterPosition(0).itemView;
        // A player award matches on its first three letters; teams must match whole.
        assertEquals("400", text(card, R.id.boot_point));
        assertEquals("Harry Kane", text(card, R.id.boot_actual));
        // harold scores against Harry Kane, so letter case is ignored, and Modric scores against
        // Luka Modric, so a name need not match from its first word.
        assertEquals("400", text(card, R.id.ball_point));
        assertEquals("500", text(card, R.id.champ_point));
        // Brazil against Croatia earns nothing, while France and Belgium match whole and score 500
        // and 300.
        assertEquals("0", text(card, R.id.runner_point));
        assertEquals("300", text(card, R.id.thirdPlace_point));

        // An award not decided yet scores 0 and the other picks still score.
        database().child("actual_result").child("goldenBoot").setValue(null);
        // A new history is opened so the page is built from the changed result.
        card = page(IndividualOtherPredictionHistoryFragment.class).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("0", text(card, R.id.boot_point));
        assertEquals("500", text(card, R.id.champ_point));

        // Pointing at set 0, which this player never saved, empties the picks page.
        database().child("prediction_item_to_show").setValue(0);
        assertEquals(0, page(IndividualOtherPredictionHistoryFragment.class).getAdapter().getItemCount());
    }

    @Test
    public void aRecycledRowShowsNoWinnerFlagThatDoesNotResolve() throws Exception {
        TestData.clearDatabase();
        database().child("live_data").setValue(tournament());
        // Prediction 49 keeps the default winner, team 1, whose flag shows.
        database().child("user").child(SAM).child("predictions").child("49").setValue(prediction(49, "1", "1", true));
        // Winner 9 resolves to no team.
        database().child("user").child(SAM).child("predictions").child("50").setValue(prediction(50, "1", "0", "9", true));
        Robolectric.buildActivity(MainActivity.class).setup();

        RecyclerView matches = page(IndividualPredictionHistoryFragment.class);
        RecyclerView.ViewHolder holder = matches.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.predicted_winner_emoji).getVisibility());
        // Binds row 1 into the holder that showed row 0, as recycling would, to check that the
        // flag is hidden rather than left over.
        matches.getAdapter().bindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.predicted_winner_emoji).getVisibility());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.actual_winner_emoji).getVisibility());
    }

    @Test
    public void aClosedHistoryNoLongerFollowsTheDatabase() throws Exception {
        TestData.clearDatabase();
        database().child("live_data").setValue(tournament(match(1, 1, 2, 2, 1, kickOff(-30), true)));
        database().child("user").child(SAM).child("predictions").child("1").setValue(prediction(1, "2", "1", true));
        database().child("additional_predictions").child(SAM).child("1")
                .setValue(new AdditionalPredictions("Kane", "Modric", "France", "Brazil", "Belgium"));
        database().child("prediction_item_to_show").setValue(1);
        Robolectric.buildActivity(MainActivity.class).setup();

        // Keeps the controller so the activity can be driven through pause, stop and destroy.
        ActivityController<IndividualPredictionHistory> history = open();
        RecyclerView matches = page(history.get(), IndividualPredictionHistoryFragment.class);
        RecyclerView picks = page(history.get(), IndividualOtherPredictionHistoryFragment.class);
        // After destroy, new predictions and picks are written for the same player, and counts
        // that stay at 1 show both pages stopped listening.
        history.pause().stop().destroy();
        database().child("user").child(SAM).child("predictions").child("49").setValue(prediction(49, "1", "0", true));
        database().child("additional_predictions").child(SAM).child("2")
                .setValue(new AdditionalPredictions("Kane", "Modric", "France", "Brazil", "Belgium"));
        assertEquals(1, matches.getAdapter().getItemCount());
        assertEquals(1, picks.getAdapter().getItemCount());
    }
}
