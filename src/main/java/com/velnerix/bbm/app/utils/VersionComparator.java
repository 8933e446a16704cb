/*
 * Decides whether a local version is at least as new as a remote one by comparing the numeric
 * parts separated by dots, ignoring anything after the first hyphen. Equal versions count as
 * newer.
 */
package com.velnerix.bbm.app.utils;

import java.util.List;

import java.util.Arrays;
import java.util.stream.Collectors;

public class VersionComparator {

    private VersionComparator() {

    }

    /**
     * Example: local "2.10.0-beta" against remote "2.9" parses to [2,10,0] and [2,9], and 10 > 9
     * at index 1 gives true. Local "1.2" against "1.2.1" runs out of local parts and gives false.
     * An unparsable version gives true.
     */
    public static boolean isNewerVersion(String localVersion, String remoteVersion) {
        if (localVersion == null || localVersion.isEmpty()) {
            return false;
        }

        if (remoteVersion == null || remoteVersion.isEmpty()) {
            return true;
        }

        try {
            List<Integer> localVersionNumbers = parseVersion(localVersion);
            List<Integer> remoteVersionNumbers = parseVersion(remoteVersion);

            for (int i = 0; i < remoteVersionNumbers.size(); i++) {
                if (i >= localVersionNumbers.size() || localVersionNumbers.get(i) < remoteVersionNumbers.get(i)) {
                    return false;
                } else if (localVersionNumbers.get(i) > remoteVersionNumbers.get(i)) {
                    return true;
                }
            }
        } catch (NumberFormatException error) {
            return true;
        }

        return true;
    }

    /**
     * Parses each piece before the first hyphen as an int; an empty or non-numeric piece throws
     * NumberFormatException.
     */
    private static List<Integer> parseVersion(String version) {
        String[] strings = version.split("-");
        return Arrays.stream(strings[0].split("\\.")).map(Integer::parseInt).collect(Collectors.toList());
    }
}
