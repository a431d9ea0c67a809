/*
 * Wires the views of one match-history row to the fields of an
 * IndividualHistoryAdapter.ViewHolder, and later clears them. The constructor looks up each view
 * in the inflated row by its resource id, checks its type and stores it on the target holder.
 * unbind nulls the same ten fields and drops the target, so it can run once per binding.
 */
package fun.soccer.prediction.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fun.soccer.prediction.R;

/**
 * Holds the holder between construction and unbind; a null value marks the bindings as already
 * cleared.
 */
public class IndividualHistoryAdapter$ViewHolder_ViewBinding<T extends IndividualHistoryAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public IndividualHistoryAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message when the id is absent from the row or
    // the view has another type, so the row layout must contain all ten ids.
    target.homeTeamImage = Utils.findRequiredViewAsType(source, R.id.homeTeam_image, "field 'homeTeamImage'", ImageView.class);
    target.awayTeamImage = Utils.findRequiredViewAsType(source, R.id.awayTeam_image, "field 'awayTeamImage'", ImageView.class);
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.homeTeam_name, "field 'homeTeamName'", TextView.class);
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.awayTeam_name, "field 'awayTeamName'", TextView.class);
    target.scheduleDate = Utils.findRequiredViewAsType(source, R.id.schedule_date, "field 'scheduleDate'", TextView.class);
    target.scheduleTime = Utils.findRequiredViewAsType(source, R.id.schedule_time, "field 'scheduleTime'", TextView.class);
    target.pointValue = Utils.findRequiredViewAsType(source, R.id.point_value, "field 'pointValue'", TextView.class);
    target.actual_winner_emoji = Utils.findRequiredViewAsType(source, R.id.actual_winner_emoji, "field 'actual_winner_emoji'", ImageView.class);
    target.predicted_winner_emoji = Utils.findRequiredViewAsType(source, R.id.predicted_winner_emoji, "field 'predicted_winner_emoji'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view_individual_history, "field 'cardView'", CardView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeTeamImage = null;
    target.awayTeamImage = null;
    target.homeTeamName = null;
    target.awayTeamName = null;
    target.scheduleDate = null;
    target.scheduleTime = null;
    target.pointValue = null;
    target.actual_winner_emoji = null;
    target.predicted_winner_emoji = null;
    target.cardView = null;

    this.target = null;
  }
}
