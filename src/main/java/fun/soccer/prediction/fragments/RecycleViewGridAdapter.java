/*
 * Quick adapter that puts each string into its row's item_tv view. It registers item_tv as a child
 * click target, so a tap on it reaches the adapter's child-click listener.
 */
package fun.soccer.prediction.fragments;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import fun.soccer.prediction.R;

import java.util.List;

public class RecycleViewGridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {



    public RecycleViewGridAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_tv, item);
        helper.addOnClickListener(R.id.item_tv);

    }
}
