package com.velnerix.bbm.app.analytics

import com.velnerix.bbm.app.analytics.model.CachedAggregateCountData

/** Turns the counts of the products just shown into the counts to report (e.g. running totals). */
typealias CachedDisplayCountsFilter = (CachedAggregateCountData) -> CachedAggregateCountData
