/*
 * Mutable slot for the last tracked page's parameters, starting as null. TealiumTracker reads it
 * to add previous-page fields and overwrites it after each trackView.
 */
package com.velnerix.bbm.app.tracking;

import com.velnerix.bbm.app.tracking.model.TrackingParams;

public class PreviousPageHolder {

    private TrackingParams previousPage = null;

    public TrackingParams getPreviousPage() {
        return previousPage;
    }

    public void setPreviousPage(TrackingParams previousPage) {
        this.previousPage = previousPage;
    }
}
