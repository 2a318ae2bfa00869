/*
 * Horizontal row of tappable views; each click reports its item id to the one shared listener
 * field.
 */
package org.peltarex.ui.ActionBar;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class ActionBarMenu extends LinearLayout {
    ActionBar.ActionBarMenuOnItemClick listener;

    public ActionBarMenu(Context context) {
        super(context);
    }

    public View addItemResource(int id, int layout) {
        // With a null root, the inflated layout's own root layout parameters are not applied.
        View view = inflate(getContext(), layout, null);
        addItem(id, view);
        return view;
    }

    void addItem(final int id, View view) {
        addView(view);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it may be set after items are added but
                // must be set before any tap.
                listener.onItemClick(id);
            }
        });
    }
}
