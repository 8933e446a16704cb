package com.solraren.android.sdk;

/**
 * Has no state; instances come from ComponentFactory.createDataProcessor.
 */
public final class DataProcessor {
}
