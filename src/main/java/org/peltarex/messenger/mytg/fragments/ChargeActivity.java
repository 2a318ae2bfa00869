/*
 * Shows a list of purchasable charge cards alongside the user's coin balance, and lets a tap buy
 * one. createView builds the action bar and layout, shows the stored balance, then calls
 * loadCharges, which fetches the list through Commands.getCharges and binds it to a ChargeAdapter.
 * Both the first load and each pull-to-refresh go through loadCharges, and each item tap sends
 * Commands.buyCharge and then re-reads the balance. The loader, swiper, list and balance views are
 * fields shared by these callbacks, so createView must run before any of them.
 */
package org.peltarex.messenger.mytg.fragments;

import android.content.Context;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.peltarex.messenger.LocaleController;
import org.peltarex.messenger.R;
import org.peltarex.messenger.mytg.Commands;
import org.peltarex.messenger.mytg.FontManager;
import org.peltarex.messenger.mytg.adapter.ChargeAdapter;
import org.peltarex.messenger.mytg.listeners.OnResponseReadyListener;
import org.peltarex.messenger.mytg.util.Defaults;
import org.peltarex.ui.ActionBar.ActionBar;
import org.peltarex.ui.ActionBar.ActionBarMenu;
import org.peltarex.ui.ActionBar.BaseFragment;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChargeActivity extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout swiper;
    private ListView listView;
    private ProgressBar loader;
    /**
     * Menu item id; the click handler matches it to open MyChargeActivity.
     */
    private static final int my_cards_button = 1;
    private TextView total;
    private EditText firstNameField;
    /**
     * Cached coin balance, loaded from Defaults when the view is created and reloaded after each
     * successful purchase.
     */
    private int totalCoins;


    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setTitle(LocaleController.getString("MenuCharge", R.string.MenuCharge));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // -1 is the id this handler treats as the back button set above, so it closes the
                // fragment.
                if (id == -1) {
                    finishFragment();
                } else if (id == my_cards_button) {
                    presentFragment(new MyChargeActivity());
                }
            }
        });

        ActionBarMenu menu = actionBar.createMenu();
        View myCardsView = menu.addItemResource(my_cards_button, R.layout.my_cards_view);
        FontManager.instance().setTypefaceImmediate(myCardsView);

        fragmentView = getParentActivity().getLayoutInflater().inflate(R.layout.coins_layout,null);
        loader = (ProgressBar) fragmentView.findViewById(R.id.progressBar2);
        loader.setVisibility(View.VISIBLE);
        listView = (ListView) fragmentView.findViewById(R.id.listJoin);
        total = (TextView) fragmentView.findViewById(R.id.total);
        TextView ttl = (TextView) fragmentView.findViewById(R.id.textView2);
        ttl.setText("سکه های شما");
        // The shared coins layout carries a help view and a button that this screen hides.
        fragmentView.findViewById(R.id.help).setVisibility(View.GONE);
        fragmentView.findViewById(R.id.button).setVisibility(View.GONE);
        totalCoins = Defaults.getInstance().getMyCoin();
        total.setText(totalCoins + "");
        swiper = (SwipeRefreshLayout) fragmentView.findViewById(R.id.swip);
        swiper.setOnRefreshListener(this);
        swiper.setColorSchemeColors(getParentActivity().getResources().getColor(R.color.colorPrimary),getParentActivity().getResources().getColor(R.color.colorPrimaryDark));


        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        listView.setBackgroundResource(R.color.my_background);
        // Context.getDrawable exists only from API 21, so older versions go through
        // Resources.getDrawable; the transparent divider removes visible lines between rows.
        if (Build.VERSION.SDK_INT >= 21) {
            listView.setDivider(context.getDrawable(R.drawable.transparent));
        } else {
            listView.setDivider(context.getResources().getDrawable(R.drawable.transparent));
        }
        // Must run after swiper is assigned, because loadCharges reads its refreshing state.
        loadCharges();
        FontManager.instance().setTypefaceImmediate(fragmentView);
        return fragmentView;
    }

    public void loadCharges() {
        // During a pull-to-refresh the swiper already shows its own spinner, so the progress bar
        // is shown only for other loads, such as the first one from createView.
        if (!swiper.isRefreshing())
            loader.setVisibility(View.VISIBLE);

        Commands.getCharges(new OnResponseReadyListener() {
            @Override
            public void OnResponseReady(boolean error, JSONObject js, String msg) {
                if (error) {
                    String internetErrorMsg = "خطا در دریافت لیست کارت شارژ ها";
                    // Falls back to a fixed error text when the server gives no message, so the
                    // snackbar is never empty.
                    if (msg == null || msg.length() == 0)
                        msg = internetErrorMsg;
                    makeSnackIndefinite(getParentActivity(), msg);
                } else{
                    // Final so the item click listener can index the same array the adapter shows:
                    // a tap at position 3 reads charges[3].
                    final JSONArray charges;
                    try {
                        charges = js.getJSONArray("data");
                        ChargeAdapter chargeAdapter = new ChargeAdapter(getParentActivity(), R.layout.adapter_charge, charges);
                        listView.setAdapter(chargeAdapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                                JSONObject js = null;
                                try {
                                    js = charges.getJSONObject(position);
                                    loader.setVisibility(View.VISIBLE);
                                    // The purchase is keyed by the item's "id" string; if that key
                                    // or the item is missing, the JSONException is only logged and
                                    // nothing is sent.
                                    Commands.buyCharge(js.getString("id"), new OnResponseReadyListener() {
                                        @Override
                                        public void OnResponseReady(boolean error, JSONObject js, String msg) {
                                            if (!error) {
                                                // The balance is re-read from Defaults rather than
                                                // from the response, and only on success, while the
                                                // message is shown on both outcomes.
                                                totalCoins = Defaults.getInstance().getMyCoin();
                                                total.setText(totalCoins + "");
                                            }
                                            loader.setVisibility(View.GONE);
                                            makeSnackIndefinite(getParentActivity(), msg);
                                        }
                                    });
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // On success a message is shown only when non-empty, unlike the error branch,
                    // which always shows one.
                    if (msg != null && msg.length() > 0)
                        makeSnackIndefinite(getParentActivity(), msg);

                }

                // Runs after both branches, so the progress bar and the refresh spinner stop once
                // a list response has been handled.
                loader.setVisibility(View.GONE);
                if (swiper.isRefreshing())
                    swiper.setRefreshing(false);

            }
        });

    }

    @Override
    public void onRefresh() {
        // Called by the swipe gesture; the swiper is already refreshing here, so loadCharges keeps
        // the progress bar hidden and clears the spinner when the response arrives.
        loadCharges();
    }
}
