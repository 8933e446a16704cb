/*
 * Opens links from the app. Web URLs go to a Chrome custom tab when Chrome is installed and
 * enabled; otherwise they go to a chooser of other apps that can view them. tel: and mailto: links
 * go straight to a view intent. When no handler is found, openUrl catches the failure and shows a
 * toast. Content paths are routed either to that web flow or to an in-app screen via
 * IntentNavigator. The class also builds viewer and image URLs by URL-encoding and filling size
 * placeholders.
 */
package com.velnerix.bbm.app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;

import com.velnerix.bbm.AppResources.AppAttrs;
import com.velnerix.bbm.AppResources.AppStrings;
import com.velnerix.bbm.app.navigation2.IntentNavigator;
import com.velnerix.bbm.app.webcontent.WebContentPath;
import com.velnerix.bbm.app.utils.DisplayUtils;

import app.android.ext.ContextExtensionsKt;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import timber.log.Timber;

/**
 * Helpers for opening links in Chrome custom tabs, a browser or an app screen.
 */

public final class UrlLauncher {

    private UrlLauncher() {
    }

    /**
     * Fills {width}, {height} and {scaleFactor}; e.g. width 300 turns w={width} into w=300. A null
     * url gives an empty string, and other placeholders are left as they are.
     */
    public static String replaceSizePlaceholders(Context context, int width, int height, String url) {
        if (url == null)
            return "";

        return url
                .replace("{width}", String.valueOf(width))
                .replace("{height}", String.valueOf(height))
                .replace("{scaleFactor}", String.valueOf(DisplayUtils.Companion.getIntDensity(context)));
    }

    @Nullable
    public static String urlEncode(String url) {
        try {
            // Form encoding turns spaces into + and / into %2F, so the result fits inside a query
            // parameter.
            return URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Timber.e(e, "UnsupportedEncodingException for url: %s", url);
            return null;
        }
    }

    @Nullable
    public static String buildViewerUrl(String encodedUrl) {
        // The argument is encoded here, so an already encoded value is encoded a second time, e.g.
        // %20 becomes %2520.
        encodedUrl = urlEncode(encodedUrl);
        return encodedUrl == null ? null : String.format("file:///android_asset/viewer/viewer.html?url=%s", encodedUrl);
    }

    /**
     * Prefixes links that don't start with "http" with the given prefix, then opens them.
     */
    public static void openUrlWithPrefix(Context context, String link, String urlPrefix) {
        // A null link skips prefixing and still reaches openUrl, where it fails both checks and
        // ends in the toast.
        if (link != null && !link.startsWith("http")) {
            link = urlPrefix + link;
        }

        openUrl(context, link);
    }

    /**
     * Opens a web link in Chrome or a browser, or a tel:/mailto: link in a matching app.
     * Shows a toast if nothing can handle the link.
     */
    public static void openUrl(Context context, String link) {
        if (URLUtil.isValidUrl(link)) {
            Uri webPage = Uri.parse(link);
            try {
                // Returning on success is what limits the toast to failures.
                openUri(context, webPage);
                return;
            } catch (ActivityNotFoundException ex) {
                Timber.w("No activity found to resolve url: %s", link);
            }
        } else if (isContactUri(link)) {
            try {
                dialOrMail(context, link);
                return;
            } catch (ActivityNotFoundException ex) {
                Timber.w("No activity found to resolve this email or phone number: %s", link);
            }
        }

        showNoBrowserToast(context);
    }

    public static void openLink(Context context, WebContentPath webContentPath, IntentNavigator intentNavigator) {
        // External paths use the browser flow; anything else opens the app's non-product page
        // screen for that path.
        if (webContentPath.isExternalUrl()) {
            openUrl(context, webContentPath.getPath());
        } else {
            context.startActivity(intentNavigator.getNonProductPageIntent(context, webContentPath.getPath()));
        }

    }

    public static void openLinkWithFallback(Context context, WebContentPath webContentPath, IntentNavigator intentNavigator) {
        if (webContentPath.isExternalUrl()) {
            // Here an external path is not opened itself; the privacy policy screen is shown in
            // its place.
            context.startActivity(intentNavigator.getPrivacyPolicyIntent(context));
        } else {
            context.startActivity(intentNavigator.getNonProductPageIntent(context, webContentPath.getPath()));
        }
    }

    private static void openUri(Context context, Uri webPage) throws ActivityNotFoundException {
        // Chrome counts only when its package is installed and enabled. Otherwise the intent goes
        // through a chooser that leaves out this app.
        if (isChromeEnabled(context)) {
            openInCustomTab(context, webPage);
        } else {
            openInExternalApp(context, webPage);
        }
    }

    private static void showNoBrowserToast(Context context) {
        String message = context.getResources().getString(AppStrings.error_no_browser_installed);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    private static void openInCustomTab(Context context, Uri webPage) {
        // The toolbar takes the theme's navigation bar colour attribute.
        int themeColor = ContextExtensionsKt.resolveThemeData(context, AppAttrs.bbm__navBarColor);
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .setShowTitle(true)
                .setToolbarColor(themeColor)
                .build();
        // Pinning the package makes the tab resolve only to Chrome, not to another custom-tab
        // browser.
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(context, webPage);
    }

    private static void openInExternalApp(Context context, Uri webPage) throws ActivityNotFoundException {
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, webPage);
        context.startActivity(resolveExcludingOwnApp(context, viewIntent));
    }

    private static Intent resolveExcludingOwnApp(Context context, Intent viewIntent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(viewIntent, 0);

        // With no handlers found, the plain intent is returned unchanged.
        if (resolveInfos.isEmpty()) {
            return viewIntent;
        }

        Iterator<ResolveInfo> infoIterator = resolveInfos.iterator();
        while (infoIterator.hasNext()) {
            ResolveInfo info = infoIterator.next();

            // Drops entries without activity info and this app's own activities, so the chooser
            // does not list this app.
            if (info.activityInfo == null || info.activityInfo.packageName.equals(context.getPackageName())) {
                infoIterator.remove();
            }
        }

        return createChooserIntent(viewIntent, resolveInfos);
    }

    private static Intent createChooserIntent(Intent intent, List<ResolveInfo> resolveInfos) {
        List<Intent> targetIntents = new ArrayList<>();

        for (ResolveInfo resolveInfo : resolveInfos) {
            Intent targetIntent = (Intent) intent.clone();
            targetIntent.setPackage(resolveInfo.activityInfo.packageName);
            targetIntent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
            targetIntents.add(targetIntent);
        }

        if (!targetIntents.isEmpty()) {
            // The first target becomes the chooser's main intent and the rest go in as initial
            // intents. For example, handlers A, B and C give a chooser over A with B and C added.
            Intent chooser = Intent.createChooser(targetIntents.get(0), "");
            targetIntents.remove(0);

            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetIntents.toArray(new Parcelable[targetIntents.size()]));
            return chooser;
        } else {
            // If every handler was filtered out, the plain intent is used unmodified.
            return intent;
        }
    }

    private static boolean isChromeEnabled(Context context) {
        try {
            // A missing package throws NameNotFoundException, which counts as not available.
            return context.getPackageManager().getPackageInfo("com.android.chrome", PackageManager.GET_META_DATA).applicationInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static boolean isContactUri(String link) {
        return link != null && (link.startsWith("tel:") || link.startsWith("mailto:"));
    }

    private static void dialOrMail(Context context, String link) throws ActivityNotFoundException {
        // Any ActivityNotFoundException propagates to openUrl, which logs it and shows the toast.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        context.startActivity(intent);
    }

}
