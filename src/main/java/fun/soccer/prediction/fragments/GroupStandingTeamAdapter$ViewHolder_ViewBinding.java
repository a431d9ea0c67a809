/*
 * Looks up the twelve views of one team standing row (flag image, ten text cells and the card) by
 * id and stores them in the holder's fields; unbind nulls every one of them. ButterKnife's
 * required lookup throws if an id is missing from the layout or names a view of another type, so
 * the row layout must contain all twelve ids.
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

public class GroupStandingTeamAdapter$ViewHolder_ViewBinding<T extends GroupStandingTeamAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  @UiThread
  public GroupStandingTeamAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The description string passed with each id only appears in the exception message when that
    // view cannot be found.
    target.team_image = Utils.findRequiredViewAsType(source, R.id.team_image, "field 'team_image'", ImageView.class);
    target.team_serial = Utils.findRequiredViewAsType(source, R.id.team_serial, "field 'team_serial'", TextView.class);
    target.team_name = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'team_name'", TextView.class);
    target.team_mp = Utils.findRequiredViewAsType(source, R.id.team_mp, "field 'team_mp'", TextView.class);
    target.team_w = Utils.findRequiredViewAsType(source, R.id.team_w, "field 'team_w'", TextView.class);
    target.team_d = Utils.findRequiredViewAsType(source, R.id.team_d, "field 'team_d'", TextView.class);
    target.team_l = Utils.findRequiredViewAsType(source, R.id.team_l, "field 'team_l'", TextView.class);
    target.team_gf = Utils.findRequiredViewAsType(source, R.id.team_gf, "field 'team_gf'", TextView.class);
    target.team_ga = Utils.findRequiredViewAsType(source, R.id.team_ga, "field 'team_ga'", TextView.class);
    target.team_gd = Utils.findRequiredViewAsType(source, R.id.team_gd, "field 'team_gd'", TextView.class);
    target.team_pts = Utils.findRequiredViewAsType(source, R.id.team_pts, "field 'team_pts'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view_group_standing, "field 'cardView'", CardView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Target is nulled at the end of unbind, so it marks whether bindings are still live; a
    // repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.team_image = null;
    target.team_serial = null;
    target.team_name = null;
    target.team_mp = null;
    target.team_w = null;
    target.team_d = null;
    target.team_l = null;
    target.team_gf = null;
    target.team_ga = null;
    target.team_gd = null;
    target.team_pts = null;
    target.cardView = null;

    // Dropping the target reference after clearing its fields is what makes a later unbind
    // detectable.
    this.target = null;
  }
}
