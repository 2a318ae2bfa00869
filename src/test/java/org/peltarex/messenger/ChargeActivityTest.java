/*
 * Walks the launch screen through a failed load, a refresh, two purchases and navigation to and
 * back from the cards screen, with real server calls. Legacy looper mode is relied on so task
 * callbacks finish before each assertion.
 */
package org.peltarex.messenger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.LEGACY)
public class ChargeActivityTest {
    private LaunchActivity activity;

    /**
     * Walks content, then the fragment's TableLayout, then its first child, the ActionBar; item 0
     * is the title, later items are menu entries.
     */
    private TextView bar(int item) {
        ViewGroup screen = activity.findViewById(android.R.id.content);
        return (TextView) ((ViewGroup) ((ViewGroup) screen.getChildAt(0)).getChildAt(0)).getChildAt(item);
    }

    @Test
    public void failsReloadsBuysAndGoesBack() {
        // Nothing serves this proxy.
        System.setProperty("http.nonProxyHosts", "");
        // Sending HTTP through a dead local proxy makes the first charge list load fail, producing
        // the error toast.
        System.setProperty("http.proxyHost", "127.0.0.1");
        activity = Robolectric.setupActivity(LaunchActivity.class);
        assertEquals("خطا در دریافت لیست کارت شارژ ها", getTextOfLatestToast());
        // Without the proxy, the refresh below can reach the server.
        System.clearProperty("http.proxyHost");
        // No swipe gesture is simulated; the refresh listener is pulled from the private mListener
        // field by reflection and called directly.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(activity.findViewById(R.id.swip), "mListener").onRefresh();
        ListView list = activity.findViewById(R.id.listJoin);
        TextView total = activity.findViewById(R.id.total);
        assertEquals("Hamrah: 90", list.getItemAtPosition(1));
        list.performItemClick(null, 0, 0);
        // Buying item 0 must leave total text plus toast matching the balance, a fixed phrase and
        // a 16-digit code.
        assertEquals(true, (total.getText() + " " + getTextOfLatestToast()).matches("50 کد شارژ \\d{16}"));
        list.performItemClick(null, 1, 0);
        assertEquals("50 سکه کافی نیست", total.getText() + " " + getTextOfLatestToast());
        // bar(1) is the first menu entry after the title and opens the cards screen.
        bar(1).performClick();
        assertEquals(activity.getString(R.string.MyCards), bar(0).getText());
        // The title tap returns to the parent, whose list is rebuilt with two entries; tapping the
        // root title then finishes the activity.
        bar(0).performClick();
        assertEquals(2, activity.<ListView>findViewById(R.id.listJoin).getCount());
        bar(0).performClick();
        assertEquals(true, activity.isFinishing());
    }
}
