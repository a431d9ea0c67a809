/*
 * Connects a KnockOutScheduleAdapter match holder to its eight views: two flag images, two team
 * name texts, the date, the time, the match number and the card. The constructor looks up each
 * view by id in the item view and stores it on the holder. Unbind sets all eight back to null and
 * then drops the holder.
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

public class KnockOutScheduleAdapter$ViewHolder_ViewBinding<T extends KnockOutScheduleAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public KnockOutScheduleAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, when the id is missing from
    // the layout or belongs to a view of another type.
    target.homeTeamImage = Utils.findRequiredViewAsType(source, R.id.homeTeam_image, "field 'homeTeamImage'", ImageView.class);
    target.awayTeamImage = Utils.findRequiredViewAsType(source, R.id.awayTeam_image, "field 'awayTeamImage'", ImageView.class);
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.homeTeam_name, "field 'homeTeamName'", TextView.class);
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.awayTeam_name, "field 'awayTeamName'", TextView.class);
    target.scheduleDate = Utils.findRequiredViewAsType(source, R.id.schedule_date, "field 'scheduleDate'", TextView.class);
    target.scheduleTime = Utils.findRequiredViewAsType(source, R.id.schedule_time, "field 'scheduleTime'", TextView.class);
    target.match_number = Utils.findRequiredViewAsType(source, R.id.match_number, "field 'match_number'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeTeamImage = null;
    target.awayTeamImage = null;
    target.homeTeamName = null;
    target.awayTeamName = null;
    target.scheduleDate = null;
    target.scheduleTime = null;
    target.match_number = null;
    target.cardView = null;

    this.target = null;
  }
}
