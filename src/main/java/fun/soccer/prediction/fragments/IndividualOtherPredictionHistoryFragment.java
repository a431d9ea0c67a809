/*
 * Shows one user's additional predictions, read live from the Firebase Realtime Database, in a
 * single-column list. onCreateView inflates the layout, shows a progress dialog and attaches a
 * ValueEventListener to additional_predictions/<user>, taking the user from the static
 * IndividualPredictionHistory.user. Each change rebuilds the list from the snapshot's children and
 * hands it to IndividualOtherHistoryAdapter, which is created on the first delivery. onDestroyView
 * detaches the listener, and onDetach sets the support Fragment's child fragment manager field to
 * null by reflection.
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
import fun.soccer.prediction.MainActivity;
import fun.soccer.prediction.R;
import fun.soccer.prediction.model.AdditionalPredictions;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IndividualOtherPredictionHistoryFragment extends Fragment {

    View mView;

    @BindView(R.id.gridviewRecycler)
    RecyclerView recyclerView;

    IndividualOtherHistoryAdapter historyAdapter;

    /**
     * Replaced by a new list on each data change rather than cleared, so the adapter gets a fresh
     * list every time.
     */
    List<AdditionalPredictions> userPredictionList;

    private ProgressDialog progress;

    private DatabaseReference databaseReference;

    private ValueEventListener valueEventListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.individual_other_prediction_history, container, false);
        ButterKnife.bind(this, mView);

        progress = new ProgressDialog(getActivity());
        progress.setMessage("Fetching..");
        progress.show();

        // IndividualPredictionHistory.user must be set before this view is created, since the path
        // is built only here.
        databaseReference = FirebaseDatabase.getInstance().getReference("additional_predictions/" + IndividualPredictionHistory.user);
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                userPredictionList = new ArrayList<>();
                for (DataSnapshot child : dataSnapshot.getChildren()) {

                    // Each child is read as a map of strings, and all five keys below must be
                    // present because each result of get is dereferenced.
                    Map<String, String> userData = (Map<String, String>) child.getValue();
                    if (userData != null) {

                        // Children are added only while MainActivity.predictionItemToShow is 1;
                        // with any other value the list stays empty and no rows show.
                        if(MainActivity.predictionItemToShow == 1) {
                            String goldenBoot = userData.get("goldenBoot").toString();
                            String goldenBall = userData.get("goldenBall").toString();
                            String champion = userData.get("champion").toString();
                            String runners = userData.get("runners").toString();
                            String thirdPlace = userData.get("thirdPlace").toString();

                            AdditionalPredictions newUserPrediction = new AdditionalPredictions(goldenBoot, goldenBall, champion, runners, thirdPlace);

                            userPredictionList.add(newUserPrediction);
                        }
                    }
                }

                // Later deliveries reuse the adapter and only swap its list. The first delivery
                // sets up a one-column vertical StaggeredGridLayoutManager and attaches the
                // adapter.
                if (historyAdapter != null) {
                    historyAdapter.setUserPredictionList(userPredictionList);
                    historyAdapter.notifyDataSetChanged();
                } else {

                    historyAdapter = new IndividualOtherHistoryAdapter(getActivity(), userPredictionList);
                    StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(staggeredGridLayoutManager);
                    recyclerView.setAdapter(historyAdapter);
                }

                // The dialog is dismissed on both data and cancellation, so it closes after the
                // first callback either way.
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
        try {
            // Reads the private mChildFragmentManager field of the support Fragment class and sets
            // it to null on this instance. A missing field or denied access is rethrown as a
            // RuntimeException.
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
