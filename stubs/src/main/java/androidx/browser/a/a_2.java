// Stand-in for the obfuscated androidx.browser CustomTabsIntent (`a_2`) and its Builder (`a_3`)
// as the app calls them, handing on to the served androidx.browser:browser CustomTabsIntent.
package androidx.browser.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

public final class a_2 {
    /** The intent the custom tab is launched with (CustomTabsIntent.intent). */
    public final Intent a;
    private final CustomTabsIntent tabsIntent;

    private a_2(CustomTabsIntent tabsIntent) {
        this.tabsIntent = tabsIntent;
        this.a = tabsIntent.intent;
    }

    /** launchUrl. */
    public void a(Context context, Uri url) {
        tabsIntent.launchUrl(context, url);
    }

    /** CustomTabsIntent.Builder. */
    public static final class a_3 {
        private final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        /** setShowTitle. */
        public a_3 a(boolean showTitle) {
            builder.setShowTitle(showTitle);
            return this;
        }

        /** setToolbarColor. */
        @SuppressWarnings("deprecation")
        public a_3 a(int color) {
            builder.setToolbarColor(color);
            return this;
        }

        /** build. */
        public a_2 a() {
            return new a_2(builder.build());
        }
    }
}
