/*
 * Carries one boxed distance, which reads null when never set.
 */
package com.velnerix.bbm.app.net.model.store;

public class GeoSearchResults {

    private Double distance;

    public Double getDistance() {
        return distance;
    }
}
