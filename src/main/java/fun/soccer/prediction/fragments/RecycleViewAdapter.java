/*
 * Quick adapter over a list of strings. Its convert leaves each row exactly as the layout inflates
 * it, so rows are created but no item text is set.
 */
package fun.soccer.prediction.fragments;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecycleViewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {



    public RecycleViewAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
