package fun.soccer.prediction;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import fun.soccer.prediction.model.DataMap;
import fun.soccer.prediction.model.Match;
import fun.soccer.prediction.model.Team;

/**
 * One match of the schedule, by the match number in the "pos" extra: both teams with their flags,
 * the date, time and venue, and the result once there is one.
 */
public class MatchDetails extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.match_details);
        // With no "pos" extra, match 0 is looked up.
        showMatch(this, DataMap.MATCH_FIXTURE_MAP.get(getIntent().getIntExtra("pos", 0)));
    }

    /**
     * Fills the views of the match_details layout, which PredictionDetails includes too.
     */
    static void showMatch(Activity activity, Match match) {
        activity.setTitle(match.getName());
        showTeam(activity, match.getHomeTeam(), R.id.home_name, R.id.home_flag);
        showTeam(activity, match.getAwayTeam(), R.id.away_name, R.id.away_flag);
        ((TextView) activity.findViewById(R.id.match_date)).setText(match.getDate());
        ((TextView) activity.findViewById(R.id.match_time)).setText(match.getTime());
        // With no stadium, the venue view keeps whatever the layout holds.
        if (match.getStadium() != null) {
            ((TextView) activity.findViewById(R.id.match_venue)).setText(match.getStadium().getName() + ", " + match.getStadium().getCity());
        }
        ((TextView) activity.findViewById(R.id.match_result)).setText(match.getMatchResult() == null ? "Vs" : match.getMatchResult());
    }

    /**
     * The team of a team id as the JSON gives it, or null where the id names no team.
     */
    static Team team(String teamId) {
        // Only all-digit ids are looked up. Anything else, or null, gives null without a lookup,
        // as does a number absent from TEAMS_MAP.
        return teamId != null && teamId.matches("\\d+") ? DataMap.TEAMS_MAP.get(Integer.parseInt(teamId)) : null;
    }

    /**
     * Knockout teams may not be known yet; then the raw team text shows, with no flag.
     */
    private static void showTeam(Activity activity, String teamId, int nameId, int flagId) {
        Team team = team(teamId);
        ((TextView) activity.findViewById(nameId)).setText(team == null ? teamId : team.getName());
        // The flag drawable is named by the lower-case FIFA code, so "BRA" looks up bra.
        // getIdentifier gives 0 where no drawable has that name.
        if (team != null) {
            ((ImageView) activity.findViewById(flagId)).setImageResource(activity.getResources()
                    .getIdentifier(team.getFifaCode().toLowerCase(), "drawable", "fun.soccer.prediction"));
        }
    }
}
