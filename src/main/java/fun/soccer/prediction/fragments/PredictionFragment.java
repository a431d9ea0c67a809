/*
 * Lets the signed-in player enter tournament-wide picks and saves them to the realtime database:
 * golden boot and golden ball names are typed as text, and champion, runner-up and third place are
 * chosen from spinners of team names. onCreateView builds a sorted team list from
 * DataMap.TEAMS_MAP and gives each spinner its own adapter over it. It then listens on
 * additional_predictions/<phone>/<predictionItem> and fills the fields whenever the stored entry
 * changes. The floating button asks for confirmation in a Snackbar, and only its Yes action reads
 * the fields and writes them to the same path. The player and the prediction item come from static
 * fields of MainActivity.
 */
package fun.soccer.prediction.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import fun.soccer.prediction.MainActivity;
import fun.soccer.prediction.R;
import fun.soccer.prediction.model.AdditionalPredictions;
import fun.soccer.prediction.model.DataMap;
import fun.soccer.prediction.model.Team;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PredictionFragment extends Fragment {
    @BindView(R.id.golden_boot_winner)
    EditText goldenBootText;
    @BindView(R.id.golden_ball_winner)
    EditText goldenBallText;
    @BindView(R.id.spinner)
    Spinner championText;
    @BindView(R.id.spinner2)
    Spinner runnersText;
    @BindView(R.id.third_position_value)
    Spinner thirdPlaceText;

    @BindView(R.id.floatingActionButton)
    FloatingActionButton fab;


    private String goldenBoot;
    private String goldenBall;
    private String champion;
    private String runners;
    private String thirdPlace;
    private DatabaseReference databaseReference;
    private ValueEventListener valueEventListener;
    private View mView;
    AdditionalPredictions additionalPredictions;
    /**
     * Shared by all three spinner adapters and rebuilt on each onCreateView.
     */
    private List<String> teams = new ArrayList<>();
    private ProgressDialog progress;
    public String[] teamArray = {""};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.additional_predictions, container, false);
        // Clearing first keeps a recreated view from listing every team twice.
        teams.clear();
        // The blank entry is the no-team choice. It stays at index 0 after sorting because the
        // empty string sorts before any non-empty name.
        teams.add("");
        for (Map.Entry<Integer, Team> entry : DataMap.TEAMS_MAP.entrySet()) {
            Team team = entry.getValue();
            teams.add(team.getName());
        }
        Collections.sort(teams);
        ButterKnife.bind(this, mView);

        // The listener keeps each adapter to look up the position of a saved team name.
        final ArrayAdapter<String> championAdapter =
                new ArrayAdapter<>(getActivity(), R.layout.support_simple_spinner_dropdown_item, teams);
        championText.setAdapter(championAdapter);

        final ArrayAdapter<String> runnersAdapter =
                new ArrayAdapter<>(getActivity(), R.layout.support_simple_spinner_dropdown_item, teams);
        runnersText.setAdapter(runnersAdapter);

        final ArrayAdapter<String> thirdPlaceAdapter =
                new ArrayAdapter<>(getActivity(), R.layout.support_simple_spinner_dropdown_item, teams);
        thirdPlaceText.setAdapter(thirdPlaceAdapter);

        // Anything thrown here is printed and the form opens without stored values, for example
        // when currentUser is null because no player is signed in.
        try {
            databaseReference = FirebaseDatabase.getInstance().getReference("additional_predictions/" + MainActivity.currentUser.getPhoneNumber() + "/" + MainActivity.predictionItem);
            valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // A missing node gives null, so the fields keep what they show.
                    additionalPredictions = dataSnapshot.getValue(AdditionalPredictions.class);
                    if (additionalPredictions != null) {
                        goldenBallText.setText(additionalPredictions.getGoldenBall());
                        goldenBootText.setText(additionalPredictions.getGoldenBoot());
                        // A saved team not found in the list gives position -1 from getPosition,
                        // which selects the blank first entry.
                        championText.setSelection(Math.max(0, championAdapter.getPosition(additionalPredictions.getChampion())));
                        runnersText.setSelection(Math.max(0, runnersAdapter.getPosition(additionalPredictions.getRunners())));
                        thirdPlaceText.setSelection(Math.max(0, thirdPlaceAdapter.getPosition(additionalPredictions.getThirdPlace())));
                    }
                }

                // Cancellation is ignored; the form keeps its current values.
                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Nothing is read or saved until the player taps Yes; if the Snackbar times out,
                // the tap is discarded.
                Snackbar.make(view, "Are you sure about this?", Snackbar.LENGTH_LONG).setAction("Yes", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Text fields are trimmed. Spinner values are the selected names, which
                        // are the empty string when the blank entry is chosen.
                        goldenBall = goldenBallText.getText().toString().trim();
                        goldenBoot = goldenBootText.getText().toString().trim();
                        champion = championText.getSelectedItem().toString();
                        runners = runnersText.getSelectedItem().toString();
                        thirdPlace = thirdPlaceText.getSelectedItem().toString();
                        // A predictionItem of zero or less only shows the closed message and
                        // writes nothing.
                        if (MainActivity.predictionItem > 0) {
                            AdditionalPredictions newPredictions = new AdditionalPredictions(goldenBoot,
                                    goldenBall, champion, runners, thirdPlace);
                            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
                            // Writes the whole object to the path the listener reads, so the
                            // listener fires and refills the form with what was saved. The toast
                            // appears at once, before the write is confirmed.
                            databaseReference.child("additional_predictions").child(MainActivity.currentUser.getPhoneNumber()).child(MainActivity.predictionItem + "").setValue(newPredictions);
                            Toast.makeText(getActivity(), "Prediction Recorded.!", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getActivity(), "Prediction closed!", Toast.LENGTH_LONG).show();
                        }
                    }
                }).show();
            }
        });
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener was added with this view, unless no player was signed in; a new one comes
        // with the next view.
        if (valueEventListener != null)
            databaseReference.removeEventListener(valueEventListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Clears the support Fragment's private child FragmentManager field by reflection on
        // detach. A missing or inaccessible field turns into a RuntimeException.
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }


}
