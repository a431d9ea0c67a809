/*
 * Connects a KnockOutMatchesAdapter row holder to its views. The constructor finds the round title
 * text and the nested list in the row's view and stores them on the holder, and unbind clears both
 * so the holder no longer keeps those views.
 */
package fun.soccer.prediction.fragments.schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fun.soccer.prediction.R;

public class KnockOutMatchesAdapter$ViewHolder_ViewBinding<T extends KnockOutMatchesAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public KnockOutMatchesAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.group_table_name = Utils.findRequiredViewAsType(source, R.id.table_name, "field 'group_table_name'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.gridviewRecycler_knockoutMatches, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.group_table_name = null;
    target.recyclerView = null;

    this.target = null;
  }
}
