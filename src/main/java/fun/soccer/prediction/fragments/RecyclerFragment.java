package fun.soccer.prediction.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A tab that shows one list with the adapter it is handed, refreshed whenever it comes back to
 * the screen, since the adapters read shared lists that change underneath them.
 */
public class RecyclerFragment extends Fragment {

    private RecyclerView.Adapter adapter;

    /**
     * The adapter is kept in a plain field, not in arguments, so it lives only as long as this
     * instance.
     */
    public static RecyclerFragment newInstance(RecyclerView.Adapter adapter) {
        RecyclerFragment fragment = new RecyclerFragment();
        fragment.adapter = adapter;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        // A staggered grid with one vertical span lays out as a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shared lists may have changed while the tab was away, so every return redraws from
        // them.
        adapter.notifyDataSetChanged();
    }
}
