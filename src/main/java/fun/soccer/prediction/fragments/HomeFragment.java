/*
 * Builds the home screen's nine tabs: list tabs wrap an adapter in RecyclerFragment, and the rest
 * are whole fragments. The fragments and their titles are paired by index in TabFragmentAdapter,
 * and the TabLayout takes its tabs from the pager.
 */
package fun.soccer.prediction.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import fun.soccer.prediction.R;

import fun.soccer.prediction.fragments.leaderBoard.LeaderBoardFragment;
import fun.soccer.prediction.fragments.live.LiveMatchAdapter;
import fun.soccer.prediction.fragments.schedule.KnockOutMatchesAdapter;
import fun.soccer.prediction.fragments.schedule.ScheduleAdapter;
import fun.soccer.prediction.fragments.upcoming.UpcomingScheduleAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * The home screen: one tab for each part of the game.
 */
public class HomeFragment extends Fragment {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.tab_viewpager)
    ViewPager tabViewpager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tabs, container, false);
        // Binding must come before the fields below are used.
        ButterKnife.bind(this, view);

        // Each list adapter is handed to its RecyclerFragment, which sets it on the list and
        // refreshes it on resume.
        List<Fragment> fragments = Arrays.<Fragment>asList(
                RecyclerFragment.newInstance(new UpcomingScheduleAdapter(getActivity())),
                RecyclerFragment.newInstance(new LiveMatchAdapter(getActivity())),
                RecyclerFragment.newInstance(new ScheduleAdapter(getActivity())),
                RecyclerFragment.newInstance(new KnockOutMatchesAdapter(getActivity())),
                RecyclerFragment.newInstance(new GroupStandingAdapter(getActivity())),
                new LeaderBoardFragment(),
                new PredictionFragment(),
                RecyclerFragment.newInstance(new HistoryAdapter(getActivity())),
                new ProfileFragment());
        // Titles follow the fragment order above, so adding a tab means adding to both lists at
        // the same place.
        List<String> titles = Arrays.asList("Upcoming", "Live", "Schedule", "Knockout", "Groups",
                "Leaderboard", "Picks", "History", "Profile");
        // The child fragment manager is used because these pages live inside this fragment.
        tabViewpager.setAdapter(new TabFragmentAdapter(getChildFragmentManager(), fragments, titles));
        tablayout.setupWithViewPager(tabViewpager);
        return view;
    }
}
