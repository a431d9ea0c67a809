/*
 * Sets the fragment's recyclerView from the inflated view when created, and on unbind clears it
 * and drops its own hold on the fragment.
 */
package fun.soccer.prediction.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fun.soccer.prediction.R;

/**
 * Binds the fragment's list; the layout must hold gridviewRecycler as a RecyclerView.
 */
public class IndividualOtherPredictionHistoryFragment_ViewBinding<T extends IndividualOtherPredictionHistoryFragment> implements Unbinder {
  protected T target;

  @UiThread
  public IndividualOtherPredictionHistoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at bind time if the view is missing, rather than later on first use.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.gridviewRecycler, "field 'recyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbind works only once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
