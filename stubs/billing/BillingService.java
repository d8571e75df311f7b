// Stand-in for the app-store billing service, which is not rebuilt here; it always answers unpaid.
package billing;

import android.content.Context;

public final class BillingService {

    public interface Callback {
        void onResult(boolean paid);
    }

    private BillingService() {
    }

    /**
     * Answers at once: not paid.
     */
    public static void purchase(Context context, String sku, Callback callback) {
        callback.onResult(false);
    }
}
