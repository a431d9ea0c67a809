/*
 * Binds the four views of one leaderboard row to a ViewHolder's fields by id, and undoes that on
 * unbind. The constructor looks each view up with findRequiredViewAsType. That call throws, naming
 * the field, when the id is absent or the view has another type. unbind nulls every field and then
 * the target, so a second unbind hits the null check and throws IllegalStateException.
 */
package fun.soccer.prediction.fragments.leaderBoard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fun.soccer.prediction.R;

public class LeaderBoardAdapter$ViewHolder_ViewBinding<T extends LeaderBoardAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LeaderBoardAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.user_name = Utils.findRequiredViewAsType(source, R.id.main_text_name_group, "field 'user_name'", TextView.class);
    target.homeTeamImage = Utils.findRequiredViewAsType(source, R.id.homeTeam_image, "field 'homeTeamImage'", ImageView.class);
    target.pts = Utils.findRequiredViewAsType(source, R.id.textView38, "field 'pts'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.user_name = null;
    target.homeTeamImage = null;
    target.pts = null;
    target.cardView = null;

    this.target = null;
  }
}
