/*
 * Lets the player enter a score and a winner for one match and writes them to
 * user/<phone>/predictions/<matchId>. The match is looked up in the parsed fixture map by the int
 * extra matchId, 0 if absent, and the header reuses MatchDetails.showMatch.
 */
package fun.soccer.prediction;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.FirebaseDatabase;

import fun.soccer.prediction.model.DataMap;
import fun.soccer.prediction.model.Match;

import java.util.HashMap;
import java.util.Map;

/**
 * The player's prediction for one upcoming match, by the "matchId" extra: both scores and the
 * winner, saved under the player's predictions until the backend marks the match finished.
 */
public class PredictionDetails extends AppCompatActivity {

    private Match match;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prediction_details);
        match = DataMap.MATCH_FIXTURE_MAP.get(getIntent().getIntExtra("matchId", 0));
        MatchDetails.showMatch(this, match);
        ((RadioButton) findViewById(R.id.home_winner)).setText(((TextView) findViewById(R.id.home_name)).getText());
        ((RadioButton) findViewById(R.id.away_winner)).setText(((TextView) findViewById(R.id.away_name)).getText());

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String homeTeamScore = ((EditText) findViewById(R.id.home_score)).getText().toString().trim();
                String awayTeamScore = ((EditText) findViewById(R.id.away_score)).getText().toString().trim();
                // Both scores must be non-empty after trimming, and they are stored as text, not
                // numbers.
                if (homeTeamScore.isEmpty() || awayTeamScore.isEmpty()) {
                    Toast.makeText(PredictionDetails.this, "Please enter both scores.", Toast.LENGTH_LONG).show();
                    return;
                }
                int checked = ((RadioGroup) findViewById(R.id.winner)).getCheckedRadioButtonId();
                Map<String, Object> prediction = new HashMap<>();
                prediction.put("matchId", match.getId());
                prediction.put("homeTeamScore", homeTeamScore);
                prediction.put("awayTeamScore", awayTeamScore);
                // The winner is the chosen side's team id, or an empty string when neither button
                // is checked.
                prediction.put("winner", checked == R.id.home_winner ? match.getHomeTeam() : checked == R.id.away_winner ? match.getAwayTeam() : "");
                prediction.put("finished", false);
                // setValue replaces any earlier prediction for this match, so saving again
                // overwrites it.
                FirebaseDatabase.getInstance().getReference().child("user").child(MainActivity.currentUser.getPhoneNumber())
                        .child("predictions").child(match.getId() + "").setValue(prediction);
                // The toast and finish do not wait for the write to complete.
                Toast.makeText(PredictionDetails.this, "Prediction Recorded.!", Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }
}
