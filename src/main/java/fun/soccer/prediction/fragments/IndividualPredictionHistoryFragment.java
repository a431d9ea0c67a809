/*
 * Shows one user's finished match predictions as a one-column list that reloads live from the
 * realtime database. onCreateView inflates the layout, binds the RecyclerView, shows a progress
 * dialog and attaches a value listener to that user's predictions node. Each update rebuilds the
 * whole list, then either hands it to the existing adapter or, on the first delivery, creates the
 * adapter and layout manager, and closes the dialog. onDestroyView removes the listener. The user
 * is read from a static field of IndividualPredictionHistory when the view is created.
 */
package fun.soccer.prediction.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import fun.soccer.prediction.IndividualPredictionHistory;
import fun.soccer.prediction.R;
import fun.soccer.prediction.model.UserMatchPredictions;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IndividualPredictionHistoryFragment extends Fragment {
    /**
     * Null until the first data delivery; later deliveries reuse it through setUserPredictionList
     * instead of building a new adapter.
     */
    IndividualHistoryAdapter historyAdapter;
    private ProgressDialog progress;
    View mView;

    @BindView(R.id.gridviewRecycler)
    RecyclerView recyclerView;

    private DatabaseReference databaseReference;

    private ValueEventListener valueEventListener;

    List<UserMatchPredictions> userPredictionList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.individual_history, container, false);
        ButterKnife.bind(this, mView);
        progress = new ProgressDialog(getActivity());
        progress.setMessage("Fetching..");
        progress.show();
        // The path is /user/<user>/predictions, and the user is read only here, so a later change
        // to it takes effect only with the next view.
        databaseReference = FirebaseDatabase.getInstance().getReference("/user/" + IndividualPredictionHistory.user + "/" + "predictions");
        // addValueEventListener returns the listener passed in; it is kept so onDestroyView can
        // remove exactly this one.
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The snapshot holds every prediction, so each change builds a fresh list instead
                // of adding to the old one.
                userPredictionList = new ArrayList<>();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    Map map = (Map) child.getValue();
                    // Children without a map value or without a matchId are skipped.
                    if (map != null && map.get("matchId") != null) {
                        String matchId = map.get("matchId").toString();
                        // Predictions whose finished value is the text false, in any case, are
                        // left out of the history. For example, "FALSE" is skipped and "true" is
                        // kept.
                        if (!map.get("finished").toString().equalsIgnoreCase("false")) {
                            // An absent winner becomes the empty string rather than null.
                            String winner = "";
                            if (map.get("winner") != null) {
                                winner = map.get("winner").toString();
                            }
                            // matchId must parse as an int: "12" gives 12, and a non-numeric value
                            // throws NumberFormatException. Both scores are passed on as strings.
                            UserMatchPredictions userMatchPredictions = new UserMatchPredictions(Integer.parseInt(matchId),
                                    map.get("homeTeamScore").toString(), map.get("awayTeamScore").toString(), winner);
                            userPredictionList.add(userMatchPredictions);
                        }
                    }
                }
                if (historyAdapter != null) {
                    historyAdapter.setUserPredictionList(userPredictionList);
                    historyAdapter.notifyDataSetChanged();
                } else {
                    historyAdapter = new IndividualHistoryAdapter(getActivity(), userPredictionList);
                    StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(staggeredGridLayoutManager);
                    recyclerView.setAdapter(historyAdapter);
                }
                // Dismissed in both onDataChange and onCancelled, so the dialog closes whichever
                // answer comes first.
                progress.dismiss();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                progress.dismiss();
            }
        });
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener was added with this view; a new one comes with the next view.
        databaseReference.removeEventListener(valueEventListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Clears the support Fragment's private child FragmentManager field by reflection when the
        // fragment detaches. If the library in use has no such field or denies access, detaching
        // fails with a RuntimeException.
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
