/*
 * Binds ProfileFragment's four text views for name, number, team_sup and points by id when
 * constructed. unbind nulls them so the fragment stops referring to them.
 */
package fun.soccer.prediction.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fun.soccer.prediction.R;

public class ProfileFragment_ViewBinding<T extends ProfileFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ProfileFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent from the layout or the view is not a TextView.
        target.name = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'name'", TextView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'number'", TextView.class);
        target.team_sup = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'team_sup'", TextView.class);
        target.points = Utils.findRequiredViewAsType(source, R.id.textView15, "field 'points'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, since the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.name = null;
        target.number = null;
        target.team_sup = null;
        target.points = null;

        this.target = null;
    }
}
