/*
 * Binds a ViewHolder's view fields to the child views of its item layout, and clears them again
 * later. The constructor looks up each view by id in the source view and casts it to the expected
 * type. unbind sets every field to null and drops the target, so each binding can be unbound only
 * once.
 */
package fun.soccer.prediction.fragments.upcoming;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fun.soccer.prediction.R;
import fun.soccer.prediction.util.CircleImageView;

public class UpcomingScheduleAdapter$ViewHolder_ViewBinding<T extends UpcomingScheduleAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public UpcomingScheduleAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has a different type, so the row layout must contain all seven ids.
    target.homeTeamImage = Utils.findRequiredViewAsType(source, R.id.homeTeam_image, "field 'homeTeamImage'", CircleImageView.class);
    target.awayTeamImage = Utils.findRequiredViewAsType(source, R.id.awayTeam_image, "field 'awayTeamImage'", CircleImageView.class);
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.homeTeam_name, "field 'homeTeamName'", TextView.class);
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.awayTeam_name, "field 'awayTeamName'", TextView.class);
    target.scheduleDate = Utils.findRequiredViewAsType(source, R.id.schedule_date, "field 'scheduleDate'", TextView.class);
    target.scheduleTime = Utils.findRequiredViewAsType(source, R.id.schedule_time, "field 'scheduleTime'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target also serves as the bound flag: null means unbind has already run, and a second call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeTeamImage = null;
    target.awayTeamImage = null;
    target.homeTeamName = null;
    target.awayTeamName = null;
    target.scheduleDate = null;
    target.scheduleTime = null;
    target.cardView = null;

    // Clearing target last makes any later unbind call throw at the null check above.
    this.target = null;
  }
}
