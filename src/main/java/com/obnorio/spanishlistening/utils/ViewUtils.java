package com.obnorio.spanishlistening.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.Toast;

import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.ui.conversation.TipFactory;
import com.obnorio.spanishlistening.ui.main.MainActivity;

import billing.BillingService;

/**
 * Small view actions shared by the screens.
 */
public final class ViewUtils {

    /** The product the upgrade screen sells: no ads. */
    static final String SKU_REMOVE_ADS = "remove_ads";

    private ViewUtils() {
    }

    /**
     * Shows the tip's text as a long Toast.
     */
    public static void showTip(View root, TipFactory.Tip tip) {
        if (root == null || tip == null) {
            return;
        }
        Toast.makeText(root.getContext(), tip.getText(), Toast.LENGTH_LONG).show();
    }

    /**
     * The Done action of the upgrade pager: asks the billing service for the purchase, says when
     * it did not complete, and returns to the app. Remove-ads is never set here.
     */
    public static void onUpgradeDone(View root) {
        Context context = root.getContext();
        BillingService.purchase(context, SKU_REMOVE_ADS, paid -> {
            if (!paid) {
                Toast.makeText(context, R.string.upgrade_not_completed, Toast.LENGTH_SHORT).show();
            }
            MainActivity activity = findMainActivity(context);
            if (activity != null) {
                activity.skipUpgrade();
            }
        });
    }

    /**
     * The MainActivity that context is or wraps, else null.
     */
    public static MainActivity findMainActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof MainActivity) {
                return (MainActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
