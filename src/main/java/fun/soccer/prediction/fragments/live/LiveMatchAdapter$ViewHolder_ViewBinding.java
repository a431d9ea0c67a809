/*
 * Binds the six views of one live-match row into a LiveMatchAdapter.ViewHolder and clears them
 * again. The constructor looks up each view by id in the inflated row, casts it and stores it in
 * the holder. unbind nulls those same fields and then the stored target.
 */
package fun.soccer.prediction.fragments.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fun.soccer.prediction.R;
import fun.soccer.prediction.util.CircleImageView;

public class LiveMatchAdapter$ViewHolder_ViewBinding<T extends LiveMatchAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LiveMatchAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw; the quoted text names the
    // field in that error.
    target.homeTeamImage = Utils.findRequiredViewAsType(source, R.id.homeTeam_image, "field 'homeTeamImage'", CircleImageView.class);
    target.awayTeamImage = Utils.findRequiredViewAsType(source, R.id.awayTeam_image, "field 'awayTeamImage'", CircleImageView.class);
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.homeTeam_name, "field 'homeTeamName'", TextView.class);
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.awayTeam_name, "field 'awayTeamName'", TextView.class);
    target.scheduleTime = Utils.findRequiredViewAsType(source, R.id.schedule_time, "field 'scheduleTime'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeTeamImage = null;
    target.awayTeamImage = null;
    target.homeTeamName = null;
    target.awayTeamName = null;
    target.scheduleTime = null;
    target.cardView = null;

    // Clearing the target is what makes a later unbind throw at the check above.
    this.target = null;
  }
}
