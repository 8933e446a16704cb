package com.solraren.android.sdk

import org.json.JSONObject

/**
 * A source of telemetry data: started with the telemetry, it keeps its data as one JSON object.
 * getState reports 1 while started and 2 otherwise.
 */
interface InsightAgent {
    fun getJson(): JSONObject
    fun getState(): Int
    fun release()
    fun reset()
    fun start()
    fun stop()
}
