/*
 * Title bar built on ActionBarMenu. The title TextView is added as item -1, so tapping it reports
 * -1 to the listener. The back image is drawn left of the title text. createMenu returns the bar
 * itself, so menu items sit in the same row after the title.
 */
package org.peltarex.ui.ActionBar;

import android.content.Context;
import android.widget.TextView;

import org.peltarex.messenger.R;

public class ActionBar extends ActionBarMenu {
    /**
     * Field initializers run after super(context), so getContext() is already set here.
     */
    private final TextView title = new TextView(getContext());

    public interface ActionBarMenuOnItemClick {
        void onItemClick(int id);
    }

    public ActionBar(Context context) {
        super(context);
        setBackgroundResource(R.color.colorPrimary);
        addItem(-1, title);
    }

    public void setBackButtonImage(int resource) {
        title.setCompoundDrawablesWithIntrinsicBounds(resource, 0, 0, 0);
    }

    public void setAllowOverlayTitle(boolean value) {
    }

    public void setTitle(String value) {
        title.setText(value);
    }

    public void setActionBarMenuOnItemClick(ActionBarMenuOnItemClick listener) {
        this.listener = listener;
    }

    public ActionBarMenu createMenu() {
        return this;
    }
}
