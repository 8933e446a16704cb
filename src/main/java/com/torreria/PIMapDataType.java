package com.torreria;

/**
 * The kinds of map data the search service returns. The constant names are the values the service
 * takes in its "classes" parameter and writes in its results.
 */
public enum PIMapDataType {
    place,
    product,
    service,
    deal,
    gate,
    department
}
