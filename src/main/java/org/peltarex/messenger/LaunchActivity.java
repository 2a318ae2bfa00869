/*
 * Entry activity that hands itself to a new ChargeActivity's show method, leaving that object to
 * build the whole screen.
 */
package org.peltarex.messenger;

import android.app.Activity;
import android.os.Bundle;

import org.peltarex.messenger.mytg.fragments.ChargeActivity;

public class LaunchActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ChargeActivity().show(this);
    }
}
