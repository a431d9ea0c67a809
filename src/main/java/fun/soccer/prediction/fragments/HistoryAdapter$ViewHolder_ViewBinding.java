/*
 * Looks up the ten views of one prediction history row by id and stores them in the holder's
 * fields: two team flags and names, two text lines, the points text, the predicted and actual
 * winner flags and the card. Unbind nulls all ten and then the target, so it must follow
 * construction and can succeed only once.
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

public class HistoryAdapter$ViewHolder_ViewBinding<T extends HistoryAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HistoryAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this required lookup throw, so the history
    // row layout must define every id bound here.
    target.homeTeamImage = Utils.findRequiredViewAsType(source, R.id.homeTeam_image, "field 'homeTeamImage'", ImageView.class);
    target.awayTeamImage = Utils.findRequiredViewAsType(source, R.id.awayTeam_image, "field 'awayTeamImage'", ImageView.class);
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.homeTeam_name, "field 'homeTeamName'", TextView.class);
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.awayTeam_name, "field 'awayTeamName'", TextView.class);
    target.scheduleDate = Utils.findRequiredViewAsType(source, R.id.schedule_date, "field 'scheduleDate'", TextView.class);
    target.scheduleTime = Utils.findRequiredViewAsType(source, R.id.schedule_time, "field 'scheduleTime'", TextView.class);
    target.pointValue = Utils.findRequiredViewAsType(source, R.id.point_value, "field 'pointValue'", TextView.class);
    target.actual_winner_emoji = Utils.findRequiredViewAsType(source, R.id.actual_winner_emoji, "field 'actual_winner_emoji'", ImageView.class);
    target.predicted_winner_emoji = Utils.findRequiredViewAsType(source, R.id.predicted_winner_emoji, "field 'predicted_winner_emoji'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Target is only null after a previous unbind, so this guard turns a double unbind into an
    // exception.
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

    // Clearing the target last lets the null check above detect a repeated call.
    this.target = null;
  }
}
