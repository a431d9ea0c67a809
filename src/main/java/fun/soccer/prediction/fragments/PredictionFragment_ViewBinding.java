/*
 * Binds PredictionFragment's five form views and its floating button by id in the constructor and
 * clears them again in unbind. Each lookup goes through Utils.findRequiredViewAsType, which fails
 * when the id is missing from the inflated layout or the view has another type, and its message
 * names the field. The target is held only between construction and unbind.
 */
package fun.soccer.prediction.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fun.soccer.prediction.R;

public class PredictionFragment_ViewBinding<T extends PredictionFragment> implements Unbinder {
    protected T target;

    @UiThread
    public PredictionFragment_ViewBinding(T target, View source) {
        this.target = target;

        // The fields are assigned directly on the target, so they cannot be private in
        // PredictionFragment.
        target.goldenBootText = Utils.findRequiredViewAsType(source, R.id.golden_boot_winner, "field 'goldenBootText'", EditText.class);
        target.goldenBallText = Utils.findRequiredViewAsType(source, R.id.golden_ball_winner, "field 'goldenBallText'", EditText.class);
        target.championText = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'championText'", Spinner.class);
        target.runnersText = Utils.findRequiredViewAsType(source, R.id.spinner2, "field 'runnersText'", Spinner.class);
        target.thirdPlaceText = Utils.findRequiredViewAsType(source, R.id.third_position_value, "field 'thirdPlaceText'", Spinner.class);
        target.fab = Utils.findRequiredViewAsType(source, R.id.floatingActionButton, "field 'fab'", FloatingActionButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first clears the target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.goldenBootText = null;
        target.goldenBallText = null;
        target.championText = null;
        target.runnersText = null;
        target.thirdPlaceText = null;
        target.fab = null;

        this.target = null;
    }
}
