/*
 * Runs a stack of screens on one Activity. show creates a fresh ActionBar, stacks the subclass's
 * createView result under it and replaces the activity's content. presentFragment links the new
 * screen to its presenter. finishFragment shows the parent again, calling its createView anew, or
 * finishes the activity when there is no parent.
 */
package org.peltarex.ui.ActionBar;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TableLayout;
import android.widget.Toast;

public abstract class BaseFragment {
    protected ActionBar actionBar;
    protected View fragmentView;
    private Activity parentActivity;
    private BaseFragment parent;

    public abstract View createView(Context context);

    public void show(Activity activity) {
        parentActivity = activity;
        actionBar = new ActionBar(activity);
        TableLayout layout = new TableLayout(activity);
        layout.addView(actionBar);
        // -1 for width and height is MATCH_PARENT, so the body fills the rest of the layout.
        layout.addView(createView(activity), -1, -1);
        activity.setContentView(layout);
    }

    public Activity getParentActivity() {
        return parentActivity;
    }

    public void presentFragment(BaseFragment fragment) {
        fragment.parent = this;
        fragment.show(parentActivity);
    }

    public void finishFragment() {
        if (parent == null) {
            parentActivity.finish();
        } else {
            // The parent's view is rebuilt from scratch, so only state kept in its fields survives
            // the return.
            parent.show(parentActivity);
        }
    }

    public void makeSnackIndefinite(Context context, String msg) {
        // Shows a long Toast using the given context.
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
