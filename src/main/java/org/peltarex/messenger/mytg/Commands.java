/*
 * Runs charge commands against a server whose base URL comes from resources, with the command path
 * appended. The whole response is read as JSON on a background thread. Back on the main thread,
 * any "coins" value is saved through Defaults before the listener runs, so listener code already
 * sees the new balance.
 */
package org.peltarex.messenger.mytg;

import android.os.AsyncTask;

import org.json.JSONObject;
import org.peltarex.messenger.ApplicationLoader;
import org.peltarex.messenger.R;
import org.peltarex.messenger.mytg.listeners.OnResponseReadyListener;
import org.peltarex.messenger.mytg.util.Defaults;

import java.net.URL;
import java.util.Scanner;

public class Commands {
    public static void getCharges(OnResponseReadyListener listener) {
        call("getCharges", listener);
    }

    public static void buyCharge(String id, OnResponseReadyListener listener) {
        call("buyCharge?id=" + id, listener);
    }

    private static void call(String command, final OnResponseReadyListener listener) {
        new AsyncTask<String, Void, JSONObject>() {
            @Override
            protected JSONObject doInBackground(String... url) {
                try {
                    // The \A delimiter matches only at input start, so next() returns the entire
                    // stream as one token; any exception (network, empty body, bad JSON) becomes
                    // null.
                    return new JSONObject(new Scanner(new URL(url[0]).openStream()).useDelimiter("\\A").next());
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(JSONObject js) {
                if (js != null && js.has("coins")) {
                    Defaults.getInstance().setMyCoin(js.optInt("coins"));
                }
                // Null counts as an error with a null message; otherwise
                // {"error":false,"msg":"ok"} reports false and "ok", and a missing msg gives "".
                listener.OnResponseReady(js == null || js.optBoolean("error"), js, js == null ? null : js.optString("msg"));
            }
        }.execute(ApplicationLoader.applicationContext.getString(R.string.server) + command);
    }
}
