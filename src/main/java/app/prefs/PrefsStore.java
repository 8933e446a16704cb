/*
 * Contract for reading stored review credentials and writing a pair of strings.
 */
package app.prefs;

import app.review.UserReviewCredentials;

public interface PrefsStore {
    UserReviewCredentials getSettings();

    void putValue(String settings, String credentials);
}
