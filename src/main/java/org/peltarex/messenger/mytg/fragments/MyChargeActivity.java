/*
 * Screen showing a title bar with a back arrow and an empty body. A tap on any bar item closes it,
 * returning to the presenting fragment or finishing the activity at the root.
 */
package org.peltarex.messenger.mytg.fragments;

import android.content.Context;
import android.view.View;

import org.peltarex.messenger.LocaleController;
import org.peltarex.messenger.R;
import org.peltarex.ui.ActionBar.ActionBar;
import org.peltarex.ui.ActionBar.BaseFragment;

public class MyChargeActivity extends BaseFragment implements ActionBar.ActionBarMenuOnItemClick {
    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("MyCards", R.string.MyCards));
        // Registering itself routes every bar tap, the title included, into onItemClick, which
        // ignores the id.
        actionBar.setActionBarMenuOnItemClick(this);
        return new View(context);
    }

    @Override
    public void onItemClick(int id) {
        finishFragment();
    }
}
