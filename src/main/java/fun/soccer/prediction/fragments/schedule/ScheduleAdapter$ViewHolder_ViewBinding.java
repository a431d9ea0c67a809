/*
 * Connects a ScheduleAdapter match holder to its seven views: the two flags, the two team names,
 * the date, the time and the clickable card. The constructor finds each view by id in the item
 * view and assigns it to the holder. Unbind then nulls all seven fields and then the stored
 * holder.
 */
package fun.soccer.prediction.fragments.schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fun.soccer.prediction.R;

public class ScheduleAdapter$ViewHolder_ViewBinding<T extends ScheduleAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ScheduleAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // An id missing from the layout, or bound to a view of another type, makes this lookup throw
    // with the quoted field name in its message.
    target.homeTeamImage = Utils.findRequiredViewAsType(source, R.id.homeTeam_image, "field 'homeTeamImage'", ImageView.class);
    target.awayTeamImage = Utils.findRequiredViewAsType(source, R.id.awayTeam_image, "field 'awayTeamImage'", ImageView.class);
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
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeTeamImage = null;
    target.awayTeamImage = null;
    target.homeTeamName = null;
    target.awayTeamName = null;
    target.scheduleDate = null;
    target.scheduleTime = null;
    target.cardView = null;

    this.target = null;
  }
}
