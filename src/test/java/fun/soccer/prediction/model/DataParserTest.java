/*
 * Tests DataParser, which turns tournament JSON into the static collections of DataMap:
 * generateData reads the worldcup.json asset and generateLiveData parses a JSON string. The JSON
 * comes from TestData, with kick-offs relative to now, so the upcoming and live checks do not
 * depend on the clock. The collections are static, so each assertion reads whatever the most
 * recent load left there.
 */
package fun.soccer.prediction.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static fun.soccer.prediction.TestData.kickOff;
import static fun.soccer.prediction.TestData.match;
import static fun.soccer.prediction.TestData.tournament;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class DataParserTest {

    private static List<Integer> ids(List<Match> matches) {
        List<Integer> ids = new ArrayList<>();
        for (Match match : matches) {
            ids.add(match.getId());
        }
        return ids;
    }

    @Test
    public void liveDataReplacesTheTournament() throws Exception {
        // The asset is loaded first so that the next call must replace its 64 matches rather than
        // add to them.
        DataParser.generateData("worldcup.json", RuntimeEnvironment.getApplication());
        DataParser.generateLiveData(tournament(match(1, 1, 2, null, null, kickOff(2), false),
                match(2, 3, 4, 1, 0, kickOff(-1), false), match(3, 1, 3, 2, 2, kickOff(-3), true),
                match(4, 2, 4, null, null, kickOff(30), false)));

        // The keys are sorted through a TreeSet so the check does not depend on the map's
        // iteration order.
        assertEquals(Arrays.asList(1, 2, 3, 4, 49, 50, 51, 52, 53), new ArrayList<>(new java.util.TreeSet<>(DataMap.MATCH_FIXTURE_MAP.keySet())));
        // This count matches the group matches only: 4 here, and 48 of the asset's 64.
        assertEquals(4, DataMap.MATCH_FIXTURE_MAP_UPDATED.size());
        assertEquals(4, DataMap.TEAMS_MAP.size());
        Match first = DataMap.MATCH_FIXTURE_MAP.get(1);
        assertEquals("Russia Vs Saudi Arabia", first.getName());
        assertEquals("Moscow", first.getStadium().getCity());
        // Match 1 has null scores, so it has no result string; match 3 finished 2 - 2.
        assertNull(first.getMatchResult());
        assertEquals("2 - 2", DataMap.MATCH_FIXTURE_MAP.get(3).getMatchResult());
        // Upcoming: not started and within 24 hours; live: started and not finished.
        assertEquals(Arrays.asList(1), ids(DataMap.UPCOMING_MATCH_FIXTURE));
        // Match 2 began 1 hour ago and is unfinished, so it is live. Match 4 is 30 hours away,
        // beyond the 24-hour window, and match 3 has finished, so neither one is listed.
        assertEquals(Arrays.asList(2), ids(DataMap.LIVE_MATCHES));

        List<String> rounds = new ArrayList<>();
        // Each round is a map whose "matchType" holds the display name, listed from the round of
        // 16 to the final.
        for (Map round : DataMap.KONCKOUT_MATCH_FIXTURE_LIST) {
            rounds.add((String) round.get("matchType"));
        }
        assertEquals(Arrays.asList("Round of 16", "Quarter Final", "Semi Final", "3rd Position", "Grand Final"), rounds);
        // The winner is read back as the string "1" although the JSON holds the number 1.
        assertEquals("1", DataMap.KONCKOUT_MATCH_FIXTURE_MAP.get(53).getWinner());
    }

    @Test
    public void kickOffTimeFollowsTheUtcOffset() throws Exception {
        DataParser.generateLiveData(tournament(match(1, 1, 2, null, null, "2018-06-14T18:00:00+03:00", false),
                match(2, 3, 4, null, null, "2018-06-14T18:05:00+02:00", false),
                match(3, 1, 3, null, null, "2018-06-14T18:00:00+05:00", false),
                match(4, 2, 4, null, null, "2018-06-14T18:00:00+04:00", false),
                match(5, 3, 1, null, null, "2018-06-14T21:00:00+02:00", false)));
        // The expected times equal the kick-off clock at UTC+05:30. For example, 18:00+03:00 is
        // 15:00 UTC, which is 20:30 there, and 18:00+05:00 gives 18:30.
        assertEquals("2018-06-14", DataMap.MATCH_FIXTURE_MAP.get(1).getDate());
        assertEquals("20:30", DataMap.MATCH_FIXTURE_MAP.get(1).getTime());
        assertEquals("21:30", DataMap.MATCH_FIXTURE_MAP.get(2).getTime());
        assertEquals("18:30", DataMap.MATCH_FIXTURE_MAP.get(3).getTime());
        assertEquals("19:30", DataMap.MATCH_FIXTURE_MAP.get(4).getTime());
        // A late kick-off moves to the next day.
        assertEquals("2018-06-15", DataMap.MATCH_FIXTURE_MAP.get(5).getDate());
        // 21:00+02:00 is 19:00 UTC, which passes midnight, and the hour has no leading zero.
        assertEquals("0:30", DataMap.MATCH_FIXTURE_MAP.get(5).getTime());
    }

    @Test
    public void anUnknownKnockoutTeamShowsItsRawIds() throws Exception {
        JSONObject tournament = new JSONObject(tournament());
        // The final gets a team code that is not a number and an id outside teams 1 to 4.
        tournament.getJSONObject("knockout").getJSONObject("round_2").getJSONArray("matches").getJSONObject(0)
                .put("home_team", "W61").put("away_team", 99);
        DataParser.generateLiveData(tournament.toString());
        // Neither team is found, so the name joins the raw values as they stand.
        assertEquals("W61 Vs 99", DataMap.MATCH_FIXTURE_MAP.get(53).getName());
        assertEquals(5, DataMap.KONCKOUT_MATCH_FIXTURE_LIST.size());
    }

    @Test
    public void loadingTheAssetTwiceKeepsOneCopyOfEachRound() {
        // Loading twice must not double the lists: the knockout rounds stay at 5 and the maps at
        // 48 and 64.
        DataParser.generateData("worldcup.json", RuntimeEnvironment.getApplication());
        DataParser.generateData("worldcup.json", RuntimeEnvironment.getApplication());
        assertEquals(5, DataMap.KONCKOUT_MATCH_FIXTURE_LIST.size());
        assertEquals(48, DataMap.MATCH_FIXTURE_MAP_UPDATED.size());
        assertEquals(64, DataMap.MATCH_FIXTURE_MAP.size());
    }
}
