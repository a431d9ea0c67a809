/*
 * Shows the signed-in player's profile. The phone number comes straight from the auth user, while
 * name, team and points follow user/<phone> through a value listener, so each change to that node
 * redraws all three.
 */
package fun.soccer.prediction.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import fun.soccer.prediction.MainActivity;
import fun.soccer.prediction.R;

/**
 * The signed-in player's name, phone number, supported team and points, kept live from the
 * player's node in the database.
 */
public class ProfileFragment extends Fragment {

    @BindView(R.id.textView8)
    TextView name;
    @BindView(R.id.textView11)
    TextView number;
    @BindView(R.id.textView13)
    TextView team_sup;
    @BindView(R.id.textView15)
    TextView points;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.profile, container, false);
        // The views must be bound before the number is set and before the listener's callbacks set
        // text.
        ButterKnife.bind(this, view);
        number.setText(MainActivity.currentUser.getPhoneNumber());
        // The path holds the phone number, so this reads the same node that MainActivity listens
        // to.
        FirebaseDatabase.getInstance().getReference("user/" + MainActivity.currentUser.getPhoneNumber())
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Each field is read separately, so one missing child leaves only its own
                        // view blank.
                        name.setText(text(dataSnapshot.child("user_name")));
                        team_sup.setText(text(dataSnapshot.child("support_team")));
                        points.setText(text(dataSnapshot.child("points")));
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
        return view;
    }

    /**
     * Turns any value into its text, for example points stored as 12 into "12", and an absent
     * child into an empty string.
     */
    private static String text(DataSnapshot dataSnapshot) {
        return dataSnapshot.getValue() == null ? "" : dataSnapshot.getValue().toString();
    }
}
