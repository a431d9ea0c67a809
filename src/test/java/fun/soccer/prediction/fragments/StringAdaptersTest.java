/*
 * Checks the two string-list adapters: RecycleViewGridAdapter is expected to put each string into
 * the row's item_tv and to report a tap on item_tv to the child-click listener with that row's
 * position, while RecycleViewAdapter leaves its rows as inflated. The show helper hosts an adapter
 * in a RecyclerView inside a bare Activity and lays the window out so rows exist before item reads
 * them.
 */
package fun.soccer.prediction.fragments;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import fun.soccer.prediction.R;
import fun.soccer.prediction.TestData;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StringAdaptersTest {

    private static RecyclerView show(RecyclerView.Adapter adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // findViewHolderForAdapterPosition only finds rows that have been laid out and bound, so
        // without this step item would get null and throw.
        TestData.layOut(activity.getWindow().getDecorView());
        return list;
    }

    private static TextView item(RecyclerView list, int position) {
        return (TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_tv);
    }

    @Test
    public void stringAdaptersBindTheirRows() {
        RecycleViewGridAdapter grid = new RecycleViewGridAdapter(R.layout.item_grid, Arrays.asList("Russia", "Egypt"));
        // A one-element array lets the anonymous listener write the result; -1 stays if no tap
        // arrives.
        final int[] tapped = {-1};
        grid.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                tapped[0] = position;
            }
        });
        RecyclerView list = show(grid);
        assertEquals("Russia", item(list, 0).getText().toString());
        assertEquals("Egypt", item(list, 1).getText().toString());
        item(list, 1).performClick();
        assertEquals(1, tapped[0]);

        // RecycleViewAdapter binds nothing: its rows show the layout as inflated.
        RecyclerView plain = show(new RecycleViewAdapter(R.layout.item_grid, Arrays.asList("Russia", "Egypt")));
        // The row count still follows the list even though no row is filled in.
        assertEquals(2, plain.getAdapter().getItemCount());
        assertEquals("", item(plain, 1).getText().toString());
    }
}
