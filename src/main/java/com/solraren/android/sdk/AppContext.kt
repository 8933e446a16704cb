package com.solraren.android.sdk

import android.content.Context

/** The application context the session replay runs in. */
internal class AppContext(val context: Context)
