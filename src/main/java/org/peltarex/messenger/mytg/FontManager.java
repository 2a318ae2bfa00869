/*
 * Gives a view tree the sans-serif typeface. Each TextView is set and every ViewGroup is walked
 * recursively; instance() returns a fresh stateless object each call.
 */
package org.peltarex.messenger.mytg;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FontManager {
    public static FontManager instance() {
        return new FontManager();
    }

    public void setTypefaceImmediate(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(Typeface.SANS_SERIF);
        }
        // The instanceof test sits in the loop condition, so a non-group view runs zero
        // iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            setTypefaceImmediate(((ViewGroup) view).getChildAt(i));
        }
    }
}
