/*
 * Callback for command results: error flag, parsed JSON that may be null, and message.
 */
package org.peltarex.messenger.mytg.listeners;

import org.json.JSONObject;

public interface OnResponseReadyListener {
    void OnResponseReady(boolean error, JSONObject js, String msg);
}
