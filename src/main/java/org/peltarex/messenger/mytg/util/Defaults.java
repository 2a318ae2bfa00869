/*
 * Persists the coin balance in the "defaults" preferences file. Each getInstance call builds a new
 * wrapper, so all state lives in the preferences.
 */
package org.peltarex.messenger.mytg.util;

import android.content.SharedPreferences;

import org.peltarex.messenger.ApplicationLoader;

public class Defaults {
    private final SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("defaults", 0);

    public static Defaults getInstance() {
        return new Defaults();
    }

    public int getMyCoin() {
        // Returns 0 until a balance has been stored.
        return preferences.getInt("myCoin", 0);
    }

    public void setMyCoin(int coins) {
        // apply() updates memory at once and writes to disk later.
        preferences.edit().putInt("myCoin", coins).apply();
    }
}
