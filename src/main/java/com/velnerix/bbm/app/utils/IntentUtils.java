/*
 * Opens links and other web content from app screens. openUrl sorts its input into full URLs, tel:
 * or mailto: URIs, and everything else. A full URL goes to a Chrome Custom Tab when Chrome is
 * installed and enabled, and otherwise to a chooser of other apps that can view it. A contact URI
 * goes to a plain ACTION_VIEW intent. Anything else, and any launch with no activity to handle it,
 * shows a short "unavailable" toast. openLink, openOrResolve and openResolved route relative paths
 * and in-app content, some through an IntentFactory. Helpers also fill size placeholders in image
 * URLs and build a local viewer URL.
 */
package com.velnerix.bbm.app.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;

import app.android.ext.ContextExtensionsKt;
import logging.Logger2;
import app.navigation2.IntentFactory;
import app.webview.content.WebContentPath;

import com.velnerix.bbm.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IntentUtils {

    private IntentUtils() {

    }

    /**
     * A null endpoint gives an empty string. Example: "img?w={width}&h={height}&s={scaleFactor}"
     * with 300 and 200, on a device whose integer density is 2, becomes "img?w=300&h=200&s=2".
     */
    public static String replaceSizePlaceholders(Context context, int imageWidth, int imageHeight, String endpoint) {
        if (endpoint == null) {
            return "";
        }
        final String imageUrl = endpoint.replace("{width}", String.valueOf(imageWidth)).replace("{height}", String.valueOf(imageHeight));
        return imageUrl.replace("{scaleFactor}", String.valueOf(DisplayUtils.Companion.getIntDensity(context)));
    }

    /**
     * Percent-encodes the target so it fits as one query parameter of the bundled asset page;
     * returns null when encoding fails.
     */
    public static String buildViewerUrl(String url) {
        String encodedUrl = urlEncode(url);
        if (encodedUrl == null) {
            return null;
        }
        return String.format("file:///android_asset/viewer/viewer.html?url=%s", encodedUrl);
    }

    /**
     * Logs the failure and returns null if UTF-8 is reported as unsupported.
     */
    public static String urlEncode(String url) {
        try {
            return URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.log(e, "UnsupportedEncodingException for url: %s", url);
            return null;
        }
    }

    /**
     * Makes one explicit intent for each resolved activity. The first becomes the chooser's main
     * target and the rest go into EXTRA_INITIAL_INTENTS, so the chooser lists just these
     * activities. An empty list returns the original intent unchanged.
     */
    private static Intent createChooser(Intent intent, List<ResolveInfo> activities) {
        List<Intent> targetedIntents = new ArrayList<>();

        for (ResolveInfo activity : activities) {
            Intent workingIntent = (Intent) intent.clone();
            workingIntent.setPackage(activity.activityInfo.packageName);
            workingIntent.setClassName(activity.activityInfo.packageName, activity.activityInfo.name);
            targetedIntents.add(workingIntent);
        }

        if (!targetedIntents.isEmpty()) {
            Intent chooserIntent = Intent.createChooser(targetedIntents.get(0), "");

            // Removed so the first target is not listed twice.
            targetedIntents.remove(0);

            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedIntents.toArray(new Parcelable[targetedIntents.size()]));

            return chooserIntent;
        }

        return intent;
    }

    /**
     * A missing package gives false, and so does a Chrome that is installed but disabled.
     */
    private static boolean isChromeEnabled(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.android.chrome", PackageManager.GET_META_DATA);
            return packageInfo.applicationInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static boolean isContactUri(String webContent) {
        return webContent != null && (webContent.startsWith("tel:") || webContent.startsWith("mailto:"));
    }

    private static void launchCustomTab(Context context, Uri uri) {
        // The toolbar takes the theme's colorPrimary.
        int colorToolbar = ContextExtensionsKt.resolveThemeData(context, androidx.appcompat.R.attr.colorPrimary);
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().setShowTitle(true).setToolbarColor(colorToolbar).build();
        // Pinned to Chrome, which openUri picks only after isChromeEnabled confirms it.
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(context, uri);
    }

    private static void launchViewIntent(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        Intent chooser = resolveChooser(context, intent);
        context.startActivity(chooser);
    }

    /**
     * The URL check comes first, so a string it accepts never reaches the contact branch. A null
     * webContent fails both checks and ends in the toast.
     */
    public static void openUrl(Context context, String webContent) {
        if (URLUtil.isValidUrl(webContent)) {
            Uri uri = Uri.parse(webContent);
            try {
                openUri(context, uri);
            } catch (ActivityNotFoundException err) {
                Logger2.log(err, "No activity found to resolve url: %s", webContent);
                showUnavailableToast(context);
            }
        } else if (isContactUri(webContent)) {
            try {
                launchViewUri(context, webContent);
            } catch (ActivityNotFoundException err) {
                Logger2.log(err, "No activity found to resolve this email or phone number: %s", webContent);
                showUnavailableToast(context);
            }
        } else {
            showUnavailableToast(context);
        }
    }

    private static void openUri(Context context, Uri uri) {
        if (isChromeEnabled(context)) {
            launchCustomTab(context, uri);
        } else {
            launchViewIntent(context, uri);
        }
    }

    /**
     * Anything not starting with "http" is treated as relative and prefixed with baseUrl, so base
     * "B" and link "/help" give "B/help", while "https" links pass through unchanged. A null link
     * stays null and ends in the toast.
     */
    public static void openLink(Context context, String link, String baseUrl) {
        String path;
        if (link != null && !link.startsWith("http")) {
            path = baseUrl + link;
        } else {
            path = link;
        }
        openUrl(context, path);
    }

    public static void openUsingLinkResolver(Context context, String path, IntentFactory intentFactory) {
        context.startActivity(intentFactory.getBrandIntent(context, path));
    }

    /**
     * Unlike launchViewIntent, this builds no chooser; the tel: or mailto: URI is resolved by the
     * platform's usual intent handling.
     */
    private static void launchViewUri(Context context, String webContent) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webContent)));
    }

    /**
     * A path flagged as external opens the sign-in intent rather than the content; any other path
     * goes to the brand intent.
     */
    public static void openResolved(Context context, WebContentPath webContentPath, IntentFactory intentFactory) {
        boolean isAuthenticated = webContentPath.isExternalUrl();
        if (isAuthenticated) {
            final Intent intent = intentFactory.getSignInIntent(context);
            context.startActivity(intent);
        } else {
            final Intent intent = intentFactory.getBrandIntent(context, webContentPath.getPath());
            context.startActivity(intent);
        }
    }

    /**
     * An external path is opened through openUrl; any other path is passed to the brand intent
     * from the IntentFactory.
     */
    public static void openOrResolve(Context context, WebContentPath webContentPath, IntentFactory intentFactory) {
        boolean isAuthenticated = webContentPath.isExternalUrl();
        if (isAuthenticated) {
            openUrl(context, webContentPath.getPath());
        } else {
            final Intent intent = intentFactory.getBrandIntent(context, webContentPath.getPath());
            context.startActivity(intent);
        }
    }

    /**
     * Drops entries without activityInfo and this app's own activities, then builds the chooser.
     * If nothing resolves, or nothing is left after filtering, the plain intent is returned;
     * startActivity may then throw ActivityNotFoundException, which openUrl catches.
     */
    private static Intent resolveChooser(Context context, Intent intent) {
        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, 0);

        if (!activities.isEmpty()) {
            // keep only activities of other apps
            for (Iterator<ResolveInfo> iterator = activities.iterator(); iterator.hasNext(); ) {
                ResolveInfo resolveInfo = iterator.next();
                if (resolveInfo.activityInfo == null || resolveInfo.activityInfo.packageName.equals(context.getPackageName())) {
                    iterator.remove();
                }
            }

            intent = createChooser(intent, activities);
        }
        return intent;
    }

    private static void showUnavailableToast(Context context) {
        Toast.makeText(context, context.getResources().getString(R.string.link_unavailable), Toast.LENGTH_SHORT).show();
    }

}
