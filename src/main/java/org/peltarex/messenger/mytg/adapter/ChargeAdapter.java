/*
 * Turns a JSON array of charges into adapter rows of title and price, so
 * {"title":"Hamrah","price":90} becomes "Hamrah: 90"; a missing price shows 0.
 */
package org.peltarex.messenger.mytg.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChargeAdapter extends ArrayAdapter<String> {
    public ChargeAdapter(Context context, int resource, JSONArray charges) {
        super(context, resource);
        for (int i = 0; i < charges.length(); i++) {
            JSONObject charge = charges.optJSONObject(i);
            add(charge.optString("title") + ": " + charge.optInt("price"));
        }
    }
}
