// Stand-in for AppsFlyer's optional License Verification Library (com.appsflyer:lvl, not served
// to this build). The AppsFlyer SDK calls checkLicense once at start; without the library the
// check cannot be made, so the listener is told it failed.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    private AppsFlyerLVL() {
    }

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("License Verification Library not available"));
    }
}
