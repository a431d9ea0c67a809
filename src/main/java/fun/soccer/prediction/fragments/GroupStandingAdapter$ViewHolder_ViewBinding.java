/*
 * Looks up the group-name text and the nested team list in an inflated group row and stores them
 * in the holder's fields, then nulls them again on unbind. The target field doubles as the bound
 * flag, so unbind must follow the constructor and may run only once.
 */
package fun.soccer.prediction.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fun.soccer.prediction.R;

public class GroupStandingAdapter$ViewHolder_ViewBinding<T extends GroupStandingAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GroupStandingAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.group_table_name = Utils.findRequiredViewAsType(source, R.id.table_name, "field 'group_table_name'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.gridviewRecycler_names, "field 'recyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.group_table_name = null;
    target.recyclerView = null;

    this.target = null;
  }
}
