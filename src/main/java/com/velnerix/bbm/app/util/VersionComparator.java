/*
 * Decides whether an app version meets a minimum version. It compares dot-separated numeric parts
 * from left to right and ignores anything after the first hyphen.
 */
package com.velnerix.bbm.app.util;

import androidx.annotation.NonNull;

import java.util.List;

public class VersionComparator {

    private VersionComparator(){}

    public static boolean isVersionNewerOrEqual(String appVersion, String minimumVersion) {
        // A missing app version never passes, and a missing minimum always does.
        if (appVersion == null || appVersion.isEmpty())
            return false;

        if (minimumVersion == null || minimumVersion.isEmpty())
            return true;

        List<Integer> appVersionNumber;
        List<Integer> minimumVersionNumber;

        try {
            appVersionNumber = parseVersion(appVersion);
            minimumVersionNumber = parseVersion(minimumVersion);
        }
        catch (NumberFormatException e)
        {
            return true; // a version that can't be parsed counts as meeting the minimum
        }

        int minVerNumSize = minimumVersionNumber.size();
        // Only the minimum's parts are walked. 2.10.1-beta against 2.9 returns true at 10 > 9. 2
        // against 2.0 returns false for lacking a second part. 2.0.1 against 2.0 returns true.
        for (int i = 0; i < minVerNumSize; i++) {
            if (i >= appVersionNumber.size()) {
                return false;
            }

            int appPart = appVersionNumber.get(i);
            int minimumPart = minimumVersionNumber.get(i);
            if (appPart < minimumPart) {
                return false;
            } else if (appPart > minimumPart) {
                return true;
            }
        }
        return true;
    }

    @NonNull
    private static List<Integer> parseVersion(String appMarketingVersion) throws NumberFormatException  {
        return java.util.Arrays.stream(appMarketingVersion.split("-")[0]
                .split("\\."))
                .map(Integer::parseInt)
                .collect(java.util.stream.Collectors.toList());
    }

}
