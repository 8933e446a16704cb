/*
 * Read-only opening hours for today and tomorrow. Times stay as the raw strings held in the fields
 * and are not parsed here; the two open flags are primitives, so they read false when never set,
 * while unset time strings read null.
 */
package com.velnerix.bbm.app.net.model.store;

public class BackendOpeningTimes {

    private String closingTimeToday;
    private String closingTimeTomorrow;
    private boolean openToday;
    private boolean openTomorrow;
    private String openingTimeToday;
    private String openingTimeTomorrow;

    public String getClosingTimeToday() {
        return closingTimeToday;
    }

    public String getClosingTimeTomorrow() {
        return closingTimeTomorrow;
    }

    public String getOpeningTimeToday() {
        return openingTimeToday;
    }

    public String getOpeningTimeTomorrow() {
        return openingTimeTomorrow;
    }

    public boolean isOpenToday() {
        return openToday;
    }

    public boolean isOpenTomorrow() {
        return openTomorrow;
    }
}
