package com.solraren.android.sdk

/**
 * Something that follows the activities of the app for the screen-view tracking (the screen
 * state store is one).
 */
interface ActivityListener
