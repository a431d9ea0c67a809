/*
 * Binds a prediction row's name text, points text and winner image into a
 * LivePredictionAdapter.ViewHolder, and clears them on unbind. The lookups fail with an exception
 * if an id is missing or has the wrong view type.
 */
package fun.soccer.prediction.fragments.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fun.soccer.prediction.R;

public class LivePredictionAdapter$ViewHolder_ViewBinding<T extends LivePredictionAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LivePredictionAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.user_name = Utils.findRequiredViewAsType(source, R.id.main_text_name_group, "field 'user_name'", TextView.class);
    target.pts = Utils.findRequiredViewAsType(source, R.id.textView38, "field 'pts'", TextView.class);
    target.winnerEmoji = Utils.findRequiredViewAsType(source, R.id.winner_emoji, "field 'winnerEmoji'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.user_name = null;
    target.pts = null;
    target.winnerEmoji = null;

    this.target = null;
  }
}
