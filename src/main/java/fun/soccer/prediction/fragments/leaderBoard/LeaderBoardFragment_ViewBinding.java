/*
 * Binds the leaderboard fragment's list, rank text and rank arrow to its fields by id, and clears
 * them on unbind. Each lookup throws if the id is missing from the inflated layout or if the view
 * has another type. After unbind the target is null, so calling unbind again throws
 * IllegalStateException.
 */
package fun.soccer.prediction.fragments.leaderBoard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fun.soccer.prediction.R;

public class LeaderBoardFragment_ViewBinding<T extends LeaderBoardFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LeaderBoardFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.groupRecycler, "field 'recycler'", RecyclerView.class);
    target.rank_current = Utils.findRequiredViewAsType(source, R.id.textView37, "field 'rank_current'", TextView.class);
    target.arrows_rank = Utils.findRequiredViewAsType(source, R.id.imageView14, "field 'arrows_rank'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler = null;
    target.rank_current = null;
    target.arrows_rank = null;

    this.target = null;
  }
}
