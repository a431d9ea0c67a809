/*
 * Connects the fifteen text views and the card of one additional-predictions row to the matching
 * ViewHolder fields, and later clears them. Each of the five picks (boot, ball, champ, runner,
 * thirdPlace) has a prediction view, an actual view and a point view. The constructor finds each
 * view by id in the inflated row, checks its type and stores it on the target. unbind nulls every
 * field the constructor set and then drops the target.
 */
package fun.soccer.prediction.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fun.soccer.prediction.R;

public class IndividualOtherHistoryAdapter$ViewHolder_ViewBinding<T extends IndividualOtherHistoryAdapter.ViewHolder> implements Unbinder {
    /**
     * Set to null by unbind; a second unbind throws IllegalStateException instead of clearing
     * again.
     */
    protected T target;

    @UiThread
    public IndividualOtherHistoryAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws with the field name in its message when the id is absent from the row
        // or the view has another type, so the layout must hold all sixteen ids.
        target.boot_prediction = Utils.findRequiredViewAsType(source, R.id.boot_prediction, "field 'boot_prediction'", TextView.class);
        target.boot_actual = Utils.findRequiredViewAsType(source, R.id.boot_actual, "field 'boot_actual'", TextView.class);
        target.boot_point = Utils.findRequiredViewAsType(source, R.id.boot_point, "field 'boot_point'", TextView.class);
        target.ball_prediction = Utils.findRequiredViewAsType(source, R.id.ball_prediction, "field 'ball_prediction'", TextView.class);
        target.ball_actual = Utils.findRequiredViewAsType(source, R.id.ball_actual, "field 'ball_actual'", TextView.class);
        target.ball_point = Utils.findRequiredViewAsType(source, R.id.ball_point, "field 'ball_point'", TextView.class);
        target.champ_prediction = Utils.findRequiredViewAsType(source, R.id.champ_prediction, "field 'champ_prediction'", TextView.class);
        target.champ_actual = Utils.findRequiredViewAsType(source, R.id.champ_actual, "field 'champ_actual'", TextView.class);
        target.champ_point = Utils.findRequiredViewAsType(source, R.id.champ_point, "field 'champ_point'", TextView.class);
        target.runner_prediction = Utils.findRequiredViewAsType(source, R.id.runner_prediction, "field 'runner_prediction'", TextView.class);
        target.runner_actual = Utils.findRequiredViewAsType(source, R.id.runner_actual, "field 'runner_actual'", TextView.class);
        target.runner_point = Utils.findRequiredViewAsType(source, R.id.runner_point, "field 'runner_point'", TextView.class);
        target.thirdPlace_prediction = Utils.findRequiredViewAsType(source, R.id.thirdPlace_prediction, "field 'thirdPlace_prediction'", TextView.class);
        target.thirdPlace_actual = Utils.findRequiredViewAsType(source, R.id.thirdPlace_actual, "field 'thirdPlace_actual'", TextView.class);
        target.thirdPlace_point = Utils.findRequiredViewAsType(source, R.id.thirdPlace_point, "field 'thirdPlace_point'", TextView.class);
        // The card uses the same id, card_view_individual_history, as the match-history row's
        // card.
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view_individual_history, "field 'cardView'", CardView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fields are cleared in the same order the constructor assigned them, so the two lists can
        // be checked against each other.
        target.boot_prediction = null;
        target.boot_actual = null;
        target.boot_point = null;
        target.ball_prediction = null;
        target.ball_actual = null;
        target.ball_point = null;
        target.champ_prediction = null;
        target.champ_actual = null;
        target.champ_point = null;
        target.runner_prediction = null;
        target.runner_actual = null;
        target.runner_point = null;
        target.thirdPlace_prediction = null;
        target.thirdPlace_actual = null;
        target.thirdPlace_point = null;
        target.cardView = null;

        this.target = null;
    }
}
