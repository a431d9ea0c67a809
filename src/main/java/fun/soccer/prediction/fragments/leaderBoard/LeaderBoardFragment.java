/*
 * Loads every user under the "user" node of Firebase Realtime Database, keeps those that have
 * points, sorts them by score from highest to lowest and shows them in a one-column list through
 * LeaderBoardAdapter. The current user's rank is read from MainActivity.rank_str and shown above
 * the list with a red down arrow or a green up arrow. The value listener is added in onCreateView
 * and removed in onDestroyView. Each data change rebuilds the shared leaderBoardList and attaches
 * a fresh adapter.
 */
package fun.soccer.prediction.fragments.leaderBoard;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import fun.soccer.prediction.MainActivity;
import fun.soccer.prediction.R;
import fun.soccer.prediction.model.Ranking;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Fragment showing the leaderboard of all users sorted by points
 */
public class LeaderBoardFragment extends Fragment {

    @BindView(R.id.groupRecycler)
    RecyclerView recycler;
    @BindView(R.id.textView37)
    TextView rank_current;
    @BindView(R.id.imageView14)
    ImageView arrows_rank;

    View mView;
    private ProgressDialog progress;
    /**
     * Reused on every data change: cleared and refilled, then handed to a new adapter.
     */
    private List<Ranking> leaderBoardList = new ArrayList<>();
    private DatabaseReference leaderBoard_ref;
    private DatabaseReference d_rank;
    /**
     * Kept so that onDestroyView can remove exactly this listener from leaderBoard_ref.
     */
    private ValueEventListener valueEventListener;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.group_fragment, container, false);
        ButterKnife.bind(this, mView);


        // The dialog stays visible until the first onDataChange or onCancelled arrives.
        progress = new ProgressDialog(getActivity());
        progress.setMessage("Fetching..");
        progress.show();


        try{

            String rankTobeDisplayed = MainActivity.rank_str;

            // A missing rank is shown as "0", which falls into the multiple-of-three branch.
            if(rankTobeDisplayed == null)
                rankTobeDisplayed = "0";
            // Any rank divisible by three, such as 0, 3 or 6, gets the red down arrow, while 7
            // gets the green up arrow. A non-numeric rank throws NumberFormatException, which also
            // skips setText, so the layout's own text and arrow remain.
            if(Integer.parseInt(rankTobeDisplayed) % 3 == 0)
            {
                arrows_rank.setImageResource(R.drawable.down_red);
                rank_current.setTextColor(Color.RED);
            }else
            {
                arrows_rank.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
                rank_current.setTextColor(Color.parseColor("#4CAF50"));
            }

            rank_current.setText(rankTobeDisplayed);
        }catch (Exception e){
            e.printStackTrace();
        }


        leaderBoard_ref = FirebaseDatabase.getInstance().getReference("user");

        // The listener gets the whole "user" node first with its current contents and then again
        // after every change under it, on the main thread.
        valueEventListener = leaderBoard_ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try{

                    leaderBoardList.clear();

                    for(DataSnapshot userSnapshot : dataSnapshot.getChildren()){ // one child per user
                        String user_id = userSnapshot.getKey();
                        // A user without "points" is not ranked yet and is left out.
                        if (userSnapshot.child("points").getValue() == null)
                            continue;
                        // points may be stored as a number or as text, and toString plus parseInt
                        // accepts either form of a whole number. A value such as "12.5" throws,
                        // and the catch below leaves the list holding only the users read before
                        // it.
                        String pts = userSnapshot.child("points").getValue().toString();
                        // These casts throw ClassCastException for a non-string user_name or
                        // support_team, which is handled the same way.
                        String user_name = (String)userSnapshot.child("user_name").getValue();
                        String support_team = (String)userSnapshot.child("support_team").getValue();

                        Ranking ranking = new Ranking(user_name,support_team,Integer.parseInt(pts),user_id);
                        leaderBoardList.add(ranking);
                    }

                    Collections.sort(leaderBoardList, new Comparator<Ranking>() {

                        @Override
                        public int compare(Ranking p1, Ranking p2) {

                            // Sorts descending: with scores 10 and 20, compare returns 1, so 20
                            // comes first. Equal scores return 0 and keep their snapshot order,
                            // since Collections.sort is stable.
                            if(p1.getScore() == p2.getScore())
                                return 0;
                            else if(p1.getScore() < p2.getScore())
                                return 1;
                            else
                                return -1;
                        }

                    });

                }catch (Exception e)
                {
                    e.printStackTrace();
                }

                // Runs even after an exception above, so a partly filled list is still shown.
                final LeaderBoardAdapter adapter = new LeaderBoardAdapter(getActivity(), leaderBoardList);
                // One span with vertical orientation makes the staggered grid act as a plain
                // vertical list.
                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                recycler.setLayoutManager(layoutManager);
                recycler.setAdapter(adapter);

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
        leaderBoard_ref.removeEventListener(valueEventListener);
    }

    /**
     * True only when an active network exists and reports itself connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
