package com.torreria.net;

/**
 * The REST endpoints of the in-store map service that the deprecated request tasks
 * ({@code com.torreria.net.tasks}) call, each by its path under the API version (the same paths
 * as the Retrofit interface {@code net2.PointInsideRESTAPI}).
 */
public enum EndpointType {
    SEARCH("search"),
    NEARBY("search/nearby"),
    LOOKUP("products/lookup"),
    ZONE("zones"),
    ROUTE_ORDER("route/order");

    private final String path;

    EndpointType(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
