/*
 * Robolectric tests of the two detail screens. The first is the prediction form, which must refuse
 * a half-filled score and otherwise store the prediction both in the database under the current
 * player and in MainActivity's in-memory list. The second is the read-only match view. Each test
 * starts MainActivity before it opens a detail screen.
 */
package fun.soccer.prediction;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import fun.soccer.prediction.model.DataMap;

import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static fun.soccer.prediction.TestData.ME;
import static fun.soccer.prediction.TestData.database;
import static fun.soccer.prediction.TestData.kickOff;
import static fun.soccer.prediction.TestData.match;
import static fun.soccer.prediction.TestData.texts;
import static fun.soccer.prediction.TestData.tournament;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    @Before
    public void clear() {
        // Wipes the shared test database so that no test sees another test's writes.
        TestData.clearDatabase();
    }

    @Test
    public void predictionIsSavedUnderThePlayerAndAnEmptyScoreIsRefused() throws Exception {
        // One unplayed match between teams 1 and 2, kicking off soon enough to be offered for
        // prediction.
        database().child("live_data").setValue(tournament(match(1, 1, 2, null, null, kickOff(2), false)));
        Robolectric.buildActivity(MainActivity.class).setup();
        // As UpcomingScheduleAdapter sends it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PredictionDetails.class).putExtra("pos", 0).putExtra("matchId", 1);

        PredictionDetails details = Robolectric.buildActivity(PredictionDetails.class, intent).setup().get();
        assertTrue(texts(details.getWindow().getDecorView()).containsAll(Arrays.asList("Russia", "Saudi Arabia", DataMap.MATCH_FIXTURE_MAP.get(1).getTime())));
        ((EditText) details.findViewById(R.id.home_score)).setText("2");
        // Only the home score is filled in here, so the save must fail.
        details.findViewById(R.id.save).performClick();
        assertEquals("Please enter both scores.", ShadowToast.getTextOfLatestToast());
        // The refused save writes nothing.
        assertNull(TestData.read("user/" + ME + "/predictions/1"));

        ((EditText) details.findViewById(R.id.away_score)).setText("1");
        ((RadioButton) details.findViewById(R.id.home_winner)).setChecked(true);
        details.findViewById(R.id.save).performClick();
        Map saved = (Map) TestData.read("user/" + ME + "/predictions/1");
        // Numbers come back from the database as Long, hence 1L, while the scores and the winner
        // stay text; the home-winner button stored the home team's id.
        assertEquals(1L, saved.get("matchId"));
        assertEquals("2", saved.get("homeTeamScore"));
        assertEquals("1", saved.get("awayTeamScore"));
        assertEquals("1", saved.get("winner"));
        assertEquals(false, saved.get("finished"));
        // The saved prediction is also held in MainActivity's static list.
        assertEquals(1, MainActivity.userPredictions.size());
        assertEquals("2", MainActivity.userPredictions.get(0).getHomeTeamScore());
    }

    @Test
    public void matchDetailsShowTheTeamsVenueAndResult() {
        // No live_data is written, so the screen shows the final from the tournament that
        // MainActivity loads by default.
        Robolectric.buildActivity(MainActivity.class).setup();
        // As ScheduleAdapter sends it for the final.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchDetails.class).putExtra("pos", 64);
        MatchDetails details = Robolectric.buildActivity(MatchDetails.class, intent).setup().get();
        assertTrue(texts(details.getWindow().getDecorView()).containsAll(Arrays.asList("France", "4 - 2", "Croatia",
                "2018-07-15", "20:30", "Luzhniki Stadium, Moscow")));
    }
}
