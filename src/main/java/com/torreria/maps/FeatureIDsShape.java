package com.torreria.maps;

/**
 * A shape drawn around map features (bays, departments) given by their feature ids; the map
 * engine draws it on the zone that holds them.
 */
final class FeatureIDsShape extends Shape {
    final String[] mFeatureIDs;

    FeatureIDsShape(String[] featureIDs) {
        mFeatureIDs = featureIDs;
    }
}
