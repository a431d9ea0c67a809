/*
 * Parses a tournament JSON document into the shared static collections of DataMap: stadiums and
 * teams first, then the matches of groups a to h, then five knockout rounds through
 * parseKnockoutRound. generateLiveData takes the JSON as a string, while generateData reads it
 * from an app asset through readFile. Both clear every collection first, so each call replaces the
 * earlier data rather than adding to it. Stadiums and teams must be loaded before any match,
 * because match parsing looks them up by number. Each kick-off is shifted by its UTC offset and
 * then compared with the current time through isExpired and isElligible to fill the upcoming and
 * live lists.
 */
package fun.soccer.prediction.model;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All members are static and work only on DataMap's static collections; no instance state is kept.
 */
public class DataParser {

    /**
     * Rebuilds every DataMap collection from jsonString. Any exception ends parsing at the point
     * where it happens and is printed: a missing key, a value of the wrong type, a malformed date
     * or a team that cannot be resolved. Whatever was stored before the failure stays in the
     * collections.
     */
    public static void generateLiveData (String jsonString) {

        List<Stadium> stadium = new ArrayList<>();
        List<Team> teams = new ArrayList<>();
        // Clearing happens before the try block, so a parse that fails part-way leaves the
        // collections holding only what was added before the failure, never the previous data.
        DataMap.TEAMS_MAP.clear();
        DataMap.MATCH_FIXTURE_MAP.clear();
        DataMap.MATCH_FIXTURE_MAP_UPDATED.clear();
        DataMap.STADIUMS_MAP.clear();
        DataMap.LIVE_MATCHES.clear();
        DataMap.UPCOMING_MATCH_FIXTURE.clear();
        DataMap.KONCKOUT_MATCH_FIXTURE_MAP_UPDATED.clear();
        DataMap.KONCKOUT_MATCH_FIXTURE_LIST.clear();
        DataMap.KONCKOUT_MATCH_FIXTURE_MAP.clear();

        try {

            JSONObject jsonObjectWorldCup = new JSONObject(jsonString);
            // A missing "stadiums" key or a value that is not an array throws here, and the cast
            // can throw too; either way nothing further is parsed.
            JSONArray stadiumJsonArray = (JSONArray) jsonObjectWorldCup.get("stadiums");
            for (int i = 0; i < stadiumJsonArray.length(); i++) {
                JSONObject stadiumObject = stadiumJsonArray.getJSONObject(i);

                Stadium currentStadium = new Stadium();
                currentStadium.setId(stadiumObject.getInt("id"));
                currentStadium.setName(stadiumObject.getString("name"));
                currentStadium.setLat(stadiumObject.getString("lat"));
                currentStadium.setLng(stadiumObject.getString("lng"));
                currentStadium.setImage(stadiumObject.getString("image"));
                currentStadium.setCity(stadiumObject.getString("city"));
                stadium.add(currentStadium);

                // Keyed by the numeric id so that each match below can resolve its "stadium"
                // number to this object.
                DataMap.STADIUMS_MAP.put(stadiumObject.getInt("id"), currentStadium);
            }


            JSONArray teamsArray = (JSONArray) jsonObjectWorldCup.get("teams");
            for(int i = 0; i < teamsArray.length(); i++) {
                JSONObject teamObject = teamsArray.getJSONObject(i);

                Team currentTeam = new Team();
                currentTeam.setId(teamObject.getInt("id"));
                currentTeam.setName(teamObject.getString("name"));
                currentTeam.setFifaCode(teamObject.getString("fifaCode"));
                currentTeam.setIso2(teamObject.getString("iso2"));
                currentTeam.setFlag(teamObject.getString("flag"));
                currentTeam.setEmoji(teamObject.getString("emoji"));
                currentTeam.setEmojiString(teamObject.getString("emojiString"));
                teams.add(currentTeam);

                // Match parsing below builds each match's display name from these entries, so
                // teams must be stored before any match is read.
                DataMap.TEAMS_MAP.put(teamObject.getInt("id"), currentTeam);
            }

            List<JSONArray> jsonArrays = new ArrayList<>();

            // All eight groups are fetched before any group match is stored, so one missing group
            // throws here and leaves no group matches at all.
            JSONArray aGroupArray = (JSONArray) jsonObjectWorldCup.getJSONObject("groups").getJSONObject("a").get("matches");
            JSONArray bGroupArray = (JSONArray) jsonObjectWorldCup.getJSONObject("groups").getJSONObject("b").get("matches");
            JSONArray cGroupArray = (JSONArray) jsonObjectWorldCup.getJSONObject("groups").getJSONObject("c").get("matches");
            JSONArray dGroupArray = (JSONArray) jsonObjectWorldCup.getJSONObject("groups").getJSONObject("d").get("matches");
            JSONArray eGroupArray = (JSONArray) jsonObjectWorldCup.getJSONObject("groups").getJSONObject("e").get("matches");
            JSONArray fGroupArray = (JSONArray) jsonObjectWorldCup.getJSONObject("groups").getJSONObject("f").get("matches");
            JSONArray gGroupArray = (JSONArray) jsonObjectWorldCup.getJSONObject("groups").getJSONObject("g").get("matches");
            JSONArray hGroupArray = (JSONArray) jsonObjectWorldCup.getJSONObject("groups").getJSONObject("h").get("matches");

            jsonArrays.add(aGroupArray);
            jsonArrays.add(bGroupArray);
            jsonArrays.add(cGroupArray);
            jsonArrays.add(dGroupArray);
            jsonArrays.add(eGroupArray);
            jsonArrays.add(fGroupArray);
            jsonArrays.add(gGroupArray);
            jsonArrays.add(hGroupArray);

            // Groups are walked in order a to h and matches in array order, which is also the
            // order they are appended to the upcoming and live lists.
            for (int j = 0; j < jsonArrays.size(); j++) {

                JSONArray matchesJsonArray = jsonArrays.get(j);

                for (int i = 0; i < matchesJsonArray.length(); i++) {
                    JSONObject matchObject = matchesJsonArray.getJSONObject(i);

                    Match currentMatch = new Match();
                    // The match number comes from the "name" field. getInt also accepts a numeric
                    // string, and the same value keys both fixture maps further down.
                    currentMatch.setId(matchObject.getInt("name"));
                    currentMatch.setType(matchObject.getString("type"));

                    // A score counts as present only when neither side reads as the text "null".
                    // For example, home "2" and away "1" give "2 - 1"; otherwise the match result
                    // stays null.
                    String homeResult = matchObject.getString("home_result");
                    String awayResult = matchObject.getString("away_result");

                    String result = null;
                    if ((awayResult != null && !awayResult.trim().equals("null")) && (homeResult != null && !homeResult.trim().equals("null"))) {
                        result = homeResult + " - " + awayResult;
                    }

                    currentMatch.setHomeTeam(matchObject.getString("home_team"));
                    currentMatch.setHomeResult(homeResult);
                    // This lookup has no fallback, unlike those in generateData and
                    // parseKnockoutRound. A home or away value that getInt rejects, or that
                    // TEAMS_MAP cannot resolve to a team, throws and ends the whole parse.
                    currentMatch.setName(DataMap.TEAMS_MAP.get(matchObject.getInt("home_team")).getName() + " Vs " + DataMap.TEAMS_MAP.get(matchObject.getInt("away_team")).getName());
                    currentMatch.setAwayTeam(matchObject.getString("away_team"));
                    currentMatch.setAwayResult(awayResult);
                    currentMatch.setMatchResult(result);

                    String matchDateTimeString = matchObject.getString("date");

                    // A date string without 'T' makes indexOf return -1, so this substring throws
                    // and parsing stops.
                    String matchDate = matchDateTimeString.substring(0, matchDateTimeString.indexOf('T'));
                    int matchTimeHour = Integer.parseInt(matchDateTimeString.substring(matchDateTimeString.indexOf('T') + 1, matchDateTimeString.indexOf('T') + 3));
                    // Reads one character, the second digit of the offset hour, so the sign is not
                    // read and "-03:00" also yields 3. An offset of "+10:00" yields 0 and gets no
                    // shift.
                    int matchTimeZone = Integer.parseInt(matchDateTimeString.substring(matchDateTimeString.indexOf('T') + 11, matchDateTimeString.indexOf('T') + 12));

                    // For example, "2018-06-14T18:00:00+03:00" gives offset 3, so the hour becomes
                    // 20 and the time "20:30". Offset 2 adds 3 and offset 4 adds 1 instead; offset
                    // 5 leaves the hour unchanged.
                    if (matchTimeZone == 3) {
                        matchTimeHour += 2;
                    }

                    if (matchTimeZone == 2) {
                        matchTimeHour += 3;
                    }

                    if (matchTimeZone == 4) {
                        matchTimeHour += 1;
                    }

                    // The minutes are always set to ":30", whatever the source minutes were. A
                    // shifted hour of 24 or more moves the kick-off to the next day.
                    String matchTime = (matchTimeHour) + ":30";
                    // Parsing is lenient and uses the device's default time zone. The two format
                    // calls then write the normalised date and an hour with no leading zero, such
                    // as "9:30". So hour 24 on a given day becomes "0:30" with the date moved to
                    // the following day.
                    Date kickOff = new SimpleDateFormat("yyyy-MM-dd H:mm").parse(matchDate + " " + matchTime);
                    matchDate = new SimpleDateFormat("yyyy-MM-dd").format(kickOff);
                    matchTime = new SimpleDateFormat("H:mm").format(kickOff);


                    currentMatch.setDate(matchDate);
                    currentMatch.setTime(matchTime);

                    // Built as "yyyy-MM-dd H:mm". The date checks parse it with "HH:mm", which
                    // also accepts a single-digit hour followed by a colon.
                    String matchDateTimeCompleteString = matchDate + " " + matchTime;

                    int stadiumId = matchObject.getInt("stadium");
                    // The stadium number is resolved through STADIUMS_MAP, filled earlier in this
                    // method, and whatever the lookup returns is stored as is.
                    currentMatch.setStadium(DataMap.STADIUMS_MAP.get(stadiumId));
                    // Boolean.valueOf gives true only for the text "true" in any letter case;
                    // anything else, including "null", counts as not finished.
                    currentMatch.setFinished(Boolean.valueOf(matchObject.getString("finished")));

                    // Upcoming means the kick-off is after the current minute and no more than 24
                    // hours ahead. With the time now at 10:00, a kick-off at 09:30 the next day
                    // qualifies, and one at 10:30 the next day does not.
                    if (!isExpired(matchDateTimeCompleteString) && isElligible(matchDateTimeCompleteString)) {
                        DataMap.UPCOMING_MATCH_FIXTURE.add(currentMatch);
                    }

                    // Live means not finished and kicked off at or before the current minute. An
                    // unfinished past match therefore stays live on every rebuild until "finished"
                    // reads true. No match lands in both lists, because upcoming needs isExpired
                    // false and live needs it true.
                    if ( !Boolean.valueOf(matchObject.getString("finished")) && isExpired(matchDateTimeCompleteString)) {
                        DataMap.LIVE_MATCHES.add(currentMatch);
                    }

                    // The int map and the string map hold the same match, one under its number and
                    // one under that number's text. Knockout matches are put into the int map
                    // later as well, so one with the same number would replace a group entry
                    // there.
                    DataMap.MATCH_FIXTURE_MAP.put(matchObject.getInt("name"), currentMatch);
                    DataMap.MATCH_FIXTURE_MAP_UPDATED.put(matchObject.getString("name"), currentMatch);
                }
            }

            // All five knockout rounds are fetched before any is parsed, so one missing round
            // throws here and no knockout match is stored.
            JSONArray roundOf16Matches = (JSONArray) jsonObjectWorldCup.getJSONObject("knockout").getJSONObject("round_16").get("matches");
            JSONArray roundOf8Matches = (JSONArray) jsonObjectWorldCup.getJSONObject("knockout").getJSONObject("round_8").get("matches");
            JSONArray roundOf4Matches = (JSONArray) jsonObjectWorldCup.getJSONObject("knockout").getJSONObject("round_4").get("matches");
            JSONArray match3Rd = (JSONArray) jsonObjectWorldCup.getJSONObject("knockout").getJSONObject("round_2_loser").get("matches");
            JSONArray matchFinal = (JSONArray) jsonObjectWorldCup.getJSONObject("knockout").getJSONObject("round_2").get("matches");


            // The order of these calls fixes the order of entries in KONCKOUT_MATCH_FIXTURE_LIST,
            // one entry for each round that parses without error. Each round's type is the label
            // passed here, not the JSON "type" field.
            parseKnockoutRound(roundOf16Matches, "Round of 16");
            parseKnockoutRound(roundOf8Matches, "Quarter Final");
            parseKnockoutRound(roundOf4Matches, "Semi Final");
            parseKnockoutRound(match3Rd, "3rd Position");
            parseKnockoutRound(matchFinal, "Grand Final");

        } catch (Exception e) {
            // The method returns normally either way; a partial parse shows only in the printed
            // stack trace and in the contents of DataMap.
            e.printStackTrace();
        }
    }

    /**
     * Builds a Match for each entry of one knockout round and stores it in both knockout maps and
     * in MATCH_FIXTURE_MAP. It then appends a summary map to KONCKOUT_MATCH_FIXTURE_LIST. Any
     * exception is swallowed silently, so that round gets no summary entry. Matches stored before
     * the failure stay in the maps and in the upcoming and live lists, and the caller goes on with
     * the next round.
     */
    private static void parseKnockoutRound(JSONArray matchesJsonArray, String matchType) {
        try {
            Map<String, Object> knockoutMatchMap = new HashMap<>();
            List<Match> knockoutMatches = new ArrayList<>();
            for (int i = 0; i < matchesJsonArray.length(); i++) {
                JSONObject matchObject = matchesJsonArray.getJSONObject(i);

                Match currentMatch = new Match();
                currentMatch.setId(matchObject.getInt("name"));
                currentMatch.setType(matchType);

                // The winner is kept as raw text; a missing "winner" key throws and drops the rest
                // of this round.
                String winnerTeam = matchObject.getString("winner");
                String homeResult = matchObject.getString("home_result");
                String awayResult = matchObject.getString("away_result");

                String result = null;
                if ((awayResult != null && !awayResult.trim().equals("null")) && (homeResult != null && !homeResult.trim().equals("null"))) {
                    result = homeResult + " - " + awayResult;
                }

                currentMatch.setHomeTeam(matchObject.getString("home_team"));
                currentMatch.setHomeResult(homeResult);
                currentMatch.setWinner(winnerTeam);

                // When either team value is not an integer or cannot be resolved in TEAMS_MAP, the
                // name falls back to the raw home and away values joined by " Vs ".
                try {
                    currentMatch.setName(DataMap.TEAMS_MAP.get(matchObject.getInt("home_team")).getName() + " Vs " + DataMap.TEAMS_MAP.get(matchObject.getInt("away_team")).getName());
                } catch (Exception e) {
                    currentMatch.setName(matchObject.getString("home_team") + " Vs " + matchObject.getString("away_team"));
                }
                currentMatch.setAwayTeam(matchObject.getString("away_team"));
                currentMatch.setAwayResult(awayResult);
                currentMatch.setMatchResult(result);

                String matchDateTimeString = matchObject.getString("date");

                String matchDate = matchDateTimeString.substring(0, matchDateTimeString.indexOf('T'));
                int matchTimeHour = Integer.parseInt(matchDateTimeString.substring(matchDateTimeString.indexOf('T') + 1, matchDateTimeString.indexOf('T') + 3));
                // Same single offset digit as for group matches, with the same shifts of 2, 3 or 1
                // hours for offsets 3, 2 and 4.
                int matchTimeZone = Integer.parseInt(matchDateTimeString.substring(matchDateTimeString.indexOf('T') + 11, matchDateTimeString.indexOf('T') + 12));

                if (matchTimeZone == 3) {
                    matchTimeHour += 2;
                }

                if (matchTimeZone == 2) {
                    matchTimeHour += 3;
                }

                if (matchTimeZone == 4) {
                    matchTimeHour += 1;
                }

                String matchTime = (matchTimeHour) + ":30";
                // For example, offset 2 with hour 21 gives 24, so "24:30" is parsed leniently into
                // 0:30 of the following day and matchDate moves forward by one.
                Date kickOff = new SimpleDateFormat("yyyy-MM-dd H:mm").parse(matchDate + " " + matchTime);
                matchDate = new SimpleDateFormat("yyyy-MM-dd").format(kickOff);
                matchTime = new SimpleDateFormat("H:mm").format(kickOff);


                currentMatch.setDate(matchDate);
                currentMatch.setTime(matchTime);

                String matchDateTimeCompleteString = matchDate + " " + matchTime;

                int stadiumId = matchObject.getInt("stadium");
                // Knockout matches resolve their stadium the same way, so STADIUMS_MAP must be
                // filled before this method runs; both callers do that first.
                currentMatch.setStadium(DataMap.STADIUMS_MAP.get(stadiumId));
                currentMatch.setFinished(Boolean.valueOf(matchObject.getString("finished")));


                // Same upcoming and live rules as for group matches; knockout matches are appended
                // after all group matches, round by round.
                if (!isExpired(matchDateTimeCompleteString) && isElligible(matchDateTimeCompleteString)) {
                    DataMap.UPCOMING_MATCH_FIXTURE.add(currentMatch);
                }

                if ( !Boolean.valueOf(matchObject.getString("finished")) && isExpired(matchDateTimeCompleteString)) {
                    DataMap.LIVE_MATCHES.add(currentMatch);
                }

                // Knockout matches go into MATCH_FIXTURE_MAP too, but not into
                // MATCH_FIXTURE_MAP_UPDATED, which therefore holds group matches only.
                DataMap.KONCKOUT_MATCH_FIXTURE_MAP.put(matchObject.getInt("name"), currentMatch);
                DataMap.KONCKOUT_MATCH_FIXTURE_MAP_UPDATED.put(matchObject.getString("name"), currentMatch);
                DataMap.MATCH_FIXTURE_MAP.put(matchObject.getInt("name"), currentMatch);

                knockoutMatches.add(currentMatch);
            }

            // The summary is added only after every match of the round has parsed, so each list
            // entry holds a complete round. An empty round still adds an entry, with an empty
            // "data" list.
            knockoutMatchMap.put("matchType", matchType);
            knockoutMatchMap.put("data", knockoutMatches);
            DataMap.KONCKOUT_MATCH_FIXTURE_LIST.add(knockoutMatchMap);
        } catch (Exception ignored) {
        }
    }


    /**
     * Returns the asset's whole text through readFile.
     */
    public static String getStringFromJsonFile(String filePath, Context context) {

        try {
            String jsonString = readFile(context, filePath);
            return jsonString;

        } catch (Exception e) {
            // Any failure yields an empty string instead of an exception, including a missing
            // asset or an empty one, where readFile's final deletion throws.
            return "";
        }

    }

    /**
     * Same as generateLiveData but reads the JSON from an asset.
     */
    public static void generateData (String filePath, Context context) {

        // Differs from generateLiveData in two ways. The asset is read only after every collection
        // is cleared, so a read failure leaves them all empty. And a team that cannot be resolved
        // falls back to raw values here instead of ending the parse.
        List<Stadium> stadium = new ArrayList<>();
        List<Team> teams = new ArrayList<>();
        List<Match> matches = new ArrayList<>();
        List<Match> liveMatches = new ArrayList<>();
        DataMap.TEAMS_MAP.clear();
        DataMap.MATCH_FIXTURE_MAP.clear();
        DataMap.MATCH_FIXTURE_MAP_UPDATED.clear();
        DataMap.STADIUMS_MAP.clear();
        DataMap.LIVE_MATCHES.clear();
        DataMap.UPCOMING_MATCH_FIXTURE.clear();
        DataMap.KONCKOUT_MATCH_FIXTURE_MAP_UPDATED.clear();
        DataMap.KONCKOUT_MATCH_FIXTURE_LIST.clear();
        DataMap.KONCKOUT_MATCH_FIXTURE_MAP.clear();

        try {

            // An IOException from readFile goes to the catch at the end, after the clearing above.
            String jsonString = readFile(context, filePath);

            JSONObject jsonObjectWorldCup = new JSONObject(jsonString);
            JSONArray stadiumJsonArray = (JSONArray) jsonObjectWorldCup.get("stadiums");
            for (int i = 0; i < stadiumJsonArray.length(); i++) {
                JSONObject stadiumObject = stadiumJsonArray.getJSONObject(i);

                Stadium currentStadium = new Stadium();
                currentStadium.setId(stadiumObject.getInt("id"));
                currentStadium.setName(stadiumObject.getString("name"));
                currentStadium.setLat(stadiumObject.getString("lat"));
                currentStadium.setLng(stadiumObject.getString("lng"));
                currentStadium.setImage(stadiumObject.getString("image"));
                currentStadium.setCity(stadiumObject.getString("city"));
                stadium.add(currentStadium);

                DataMap.STADIUMS_MAP.put(stadiumObject.getInt("id"), currentStadium);
            }


            JSONArray teamsArray = (JSONArray) jsonObjectWorldCup.get("teams");
            for(int i = 0; i < teamsArray.length(); i++) {
                JSONObject teamObject = teamsArray.getJSONObject(i);

                Team currentTeam = new Team();
                currentTeam.setId(teamObject.getInt("id"));
                currentTeam.setName(teamObject.getString("name"));
                currentTeam.setFifaCode(teamObject.getString("fifaCode"));
                currentTeam.setIso2(teamObject.getString("iso2"));
                currentTeam.setFlag(teamObject.getString("flag"));
                currentTeam.setEmoji(teamObject.getString("emoji"));
                currentTeam.setEmojiString(teamObject.getString("emojiString"));
                teams.add(currentTeam);

                DataMap.TEAMS_MAP.put(teamObject.getInt("id"), currentTeam);
            }

            List<JSONArray> jsonArrays = new ArrayList<>();

            JSONArray aGroupArray = (JSONArray) jsonObjectWorldCup.getJSONObject("groups").getJSONObject("a").get("matches");
            JSONArray bGroupArray = (JSONArray) jsonObjectWorldCup.getJSONObject("groups").getJSONObject("b").get("matches");
            JSONArray cGroupArray = (JSONArray) jsonObjectWorldCup.getJSONObject("groups").getJSONObject("c").get("matches");
            JSONArray dGroupArray = (JSONArray) jsonObjectWorldCup.getJSONObject("groups").getJSONObject("d").get("matches");
            JSONArray eGroupArray = (JSONArray) jsonObjectWorldCup.getJSONObject("groups").getJSONObject("e").get("matches");
            JSONArray fGroupArray = (JSONArray) jsonObjectWorldCup.getJSONObject("groups").getJSONObject("f").get("matches");
            JSONArray gGroupArray = (JSONArray) jsonObjectWorldCup.getJSONObject("groups").getJSONObject("g").get("matches");
            JSONArray hGroupArray = (JSONArray) jsonObjectWorldCup.getJSONObject("groups").getJSONObject("h").get("matches");

            jsonArrays.add(aGroupArray);
            jsonArrays.add(bGroupArray);
            jsonArrays.add(cGroupArray);
            jsonArrays.add(dGroupArray);
            jsonArrays.add(eGroupArray);
            jsonArrays.add(fGroupArray);
            jsonArrays.add(gGroupArray);
            jsonArrays.add(hGroupArray);

            for (int j = 0; j < jsonArrays.size(); j++) {

                JSONArray matchesJsonArray = jsonArrays.get(j);

                for (int i = 0; i < matchesJsonArray.length(); i++) {
                    JSONObject matchObject = matchesJsonArray.getJSONObject(i);

                    Match currentMatch = new Match();
                    currentMatch.setId(matchObject.getInt("name"));
                    currentMatch.setType(matchObject.getString("type"));

                    String homeResult = matchObject.getString("home_result");
                    String awayResult = matchObject.getString("away_result");

                    String result = null;
                    if ((awayResult != null && !awayResult.trim().equals("null")) && (homeResult != null && !homeResult.trim().equals("null"))) {
                        result = homeResult + " - " + awayResult;
                    }

                    currentMatch.setHomeTeam(matchObject.getString("home_team"));
                    currentMatch.setHomeResult(homeResult);
                    try {
                        // Here a team value that getInt rejects, or that TEAMS_MAP cannot resolve,
                        // falls back to the raw home and away values, so parsing continues.
                        currentMatch.setName(DataMap.TEAMS_MAP.get(matchObject.getInt("home_team")).getName() + " Vs " + DataMap.TEAMS_MAP.get(matchObject.getInt("away_team")).getName());
                    } catch (Exception e) {
                        currentMatch.setName(matchObject.getString("home_team") + " Vs " + matchObject.getString("away_team"));
                    }
                    currentMatch.setAwayTeam(matchObject.getString("away_team"));
                    currentMatch.setAwayResult(awayResult);
                    currentMatch.setMatchResult(result);

                    String matchDateTimeString = matchObject.getString("date");

                    String matchDate = matchDateTimeString.substring(0, matchDateTimeString.indexOf('T'));
                    // hour follows 'T'; the single digit of the UTC offset sits 11 characters after it
                    int matchTimeHour = Integer.parseInt(matchDateTimeString.substring(matchDateTimeString.indexOf('T') + 1, matchDateTimeString.indexOf('T') + 3));
                    int matchTimeZone = Integer.parseInt(matchDateTimeString.substring(matchDateTimeString.indexOf('T') + 11, matchDateTimeString.indexOf('T') + 12));

                    if (matchTimeZone == 3) {
                        matchTimeHour += 2;
                    }

                    if (matchTimeZone == 2) {
                        matchTimeHour += 3;
                    }

                    if (matchTimeZone == 4) {
                        matchTimeHour += 1;
                    }

                    String matchTime = (matchTimeHour) + ":30";
                    // Same lenient parse in the default time zone as the other two parsers, so
                    // hours past 23 move the date forward.
                    Date kickOff = new SimpleDateFormat("yyyy-MM-dd H:mm").parse(matchDate + " " + matchTime);
                    matchDate = new SimpleDateFormat("yyyy-MM-dd").format(kickOff);
                    matchTime = new SimpleDateFormat("H:mm").format(kickOff);


                    currentMatch.setDate(matchDate);
                    currentMatch.setTime(matchTime);

                    String matchDateTimeCompleteString = matchDate + " " + matchTime;

                    int stadiumId = matchObject.getInt("stadium");
                    currentMatch.setStadium(DataMap.STADIUMS_MAP.get(stadiumId));
                    currentMatch.setFinished(Boolean.valueOf(matchObject.getString("finished")));

                    matches.add(currentMatch);
                    if (!isExpired(matchDateTimeCompleteString) && isElligible(matchDateTimeCompleteString)) {
                        DataMap.UPCOMING_MATCH_FIXTURE.add(currentMatch);
                    }

                    if ( !Boolean.valueOf(matchObject.getString("finished")) && isExpired(matchDateTimeCompleteString)) {
                        DataMap.LIVE_MATCHES.add(currentMatch);
                    }

                    DataMap.MATCH_FIXTURE_MAP.put(matchObject.getInt("name"), currentMatch);
                    DataMap.MATCH_FIXTURE_MAP_UPDATED.put(matchObject.getString("name"), currentMatch);
                }
            }

            JSONArray roundOf16Matches = (JSONArray) jsonObjectWorldCup.getJSONObject("knockout").getJSONObject("round_16").get("matches");
            JSONArray roundOf8Matches = (JSONArray) jsonObjectWorldCup.getJSONObject("knockout").getJSONObject("round_8").get("matches");
            JSONArray roundOf4Matches = (JSONArray) jsonObjectWorldCup.getJSONObject("knockout").getJSONObject("round_4").get("matches");
            JSONArray match3Rd = (JSONArray) jsonObjectWorldCup.getJSONObject("knockout").getJSONObject("round_2_loser").get("matches");
            JSONArray matchFinal = (JSONArray) jsonObjectWorldCup.getJSONObject("knockout").getJSONObject("round_2").get("matches");


            parseKnockoutRound(roundOf16Matches, "Round of 16");
            parseKnockoutRound(roundOf8Matches, "Quarter Final");
            parseKnockoutRound(roundOf4Matches, "Semi Final");
            parseKnockoutRound(match3Rd, "3rd Position");
            parseKnockoutRound(matchFinal, "Grand Final");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the kick-off is at or before the current minute. It returns false when the
     * kick-off is later or when either string fails to parse. The current time is formatted to
     * minutes first, so its seconds are dropped: a 10:30 kick-off counts as expired from 10:30:00
     * onward.
     */
    private static boolean isExpired(String date) {

        // An empty or blank string counts as not expired.
        if (!date.isEmpty() && !date.trim().equals("")) {

            // The kick-off and the current time are parsed with the same pattern and default time
            // zone, so they compare as instants at minute precision.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String today = getToday("yyyy-MM-dd HH:mm");

            try {
                Date dateToCompare = sdf.parse(date);
                Date todayDate = sdf.parse(today);

                // The current time before the kick-off gives false. Every path past this first
                // test returns true; the nested branches only separate cases with the same answer.
                if(todayDate.compareTo(dateToCompare)<0) {
                    return false;
                } else {
                    if (dateToCompare.compareTo(todayDate)==0) {
                        if (dateToCompare.getTime() < todayDate.getTime()) {
                            return false;
                        } else if(dateToCompare.getTime() == todayDate.getTime()) {
                            return true;
                        } else {
                            return true;
                        }
                    } else {
                        return true;
                    }

                }
            } catch (ParseException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Uses the same comparison as isExpired, but against the current time plus 24 hours. So it is
     * true for any kick-off up to a day ahead, past kick-offs included, and false when a string
     * fails to parse.
     */
    private static boolean isLive(String date) {

        if (!date.isEmpty() && !date.trim().equals("")) {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String today = getTolerateDay("yyyy-MM-dd HH:mm");

            try {
                Date dateToCompare = sdf.parse(date);
                Date todayDate = sdf.parse(today);

                if(todayDate.compareTo(dateToCompare)<0) {
                    return false;
                } else {
                    if (dateToCompare.compareTo(todayDate)==0) {
                        if (dateToCompare.getTime() < todayDate.getTime()) {
                            return false;
                        } else if(dateToCompare.getTime() == todayDate.getTime()) {
                            return true;
                        } else {
                            return true;
                        }
                    } else {
                        return true;
                    }

                }
            } catch (ParseException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * True when the kick-off is at or before the current time plus 24 hours, at minute precision.
     * On its own it accepts past kick-offs, so both callers pair it with a false isExpired to get
     * the window of the next 24 hours.
     */
    private static boolean isElligible(String date) {

        if (!date.isEmpty() && !date.trim().equals("")) {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // The bound is taken afresh on each call, so repeated parses use a moving window.
            String dateAfterOneDay = getTolerateDay("yyyy-MM-dd HH:mm");

            try {
                Date dateToCompare = sdf.parse(date);
                Date dayAfter = sdf.parse(dateAfterOneDay);

                // Only a kick-off later than the bound is rejected; every other path returns true.
                if(dayAfter.compareTo(dateToCompare)<0) {
                    return false;
                } else {
                    if (dateToCompare.compareTo(dayAfter)==0) {
                        if (dateToCompare.getTime() < dayAfter.getTime()) {
                            return false;
                        } else if(dateToCompare.getTime() == dayAfter.getTime()) {
                            return true;
                        } else {
                            return true;
                        }
                    } else {
                        return true;
                    }

                }
            } catch (ParseException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Formats the current time in the device's default time zone, the same zone used to parse
     * kick-off strings, so the comparisons line up.
     */
    public static String getToday(String format) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * Adds 24 hours to the current time through Calendar and formats the result. With "yyyy-MM-dd
     * HH:mm" at 10:05, this gives 10:05 of the following day outside a daylight-saving change.
     */
    public static String getTolerateDay(String format) {

        Calendar rightNow = Calendar.getInstance();
        rightNow.setTime(new Date());
        rightNow.add(Calendar.HOUR_OF_DAY, 24);

        rightNow.getTime();
        Date dateAfterOneDay = new Date(rightNow.getTimeInMillis());

        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(dateAfterOneDay);
    }

    /**
     * Gives the same value as getTolerateDay for the same format: the current time plus 24 hours.
     */
    public static String getTolerateTime(String format) {
        Calendar rightNow = Calendar.getInstance();
        rightNow.setTime(new Date());
        rightNow.add(Calendar.HOUR_OF_DAY, 24);
        rightNow.getTime();
        Date dateAfterHour = new Date(rightNow.getTimeInMillis());
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(dateAfterHour);
    }


    /**
     * Reads an asset as text line by line, decoding with the platform default charset. It rejoins
     * the lines with the system line separator, so any original line endings come back as that
     * separator.
     */
    private static String readFile(Context context, String filePath) throws IOException {

        StringBuilder content = new StringBuilder();

        // A missing asset makes open throw IOException, which propagates to the caller.
        InputStream input = context.getAssets().open(filePath);
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(input));
        // On Android this separator is "\n", a single character, which matches the single
        // character deleted after the loop.
        String LS = System.getProperty("line.separator");

        String line;
        // readLine strips each terminator, so one separator is appended after every line, the last
        // included. For an empty asset the loop appends nothing, and the deletion after it throws
        // because the length is zero.
        while ((line = bufferedReader.readLine()) != null) {
            content.append(line);
            content.append(LS);
        }

        // Delete last added LS.
        content.deleteCharAt(content.length() - 1);

        bufferedReader.close();

        return content.toString();
    }

}
