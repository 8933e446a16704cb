/*
 * Builds a fixed key by joining the descriptor path, the literal webview and the target path with
 * pipes, for example a|webview|b.
 */
package com.solraren.android.sdk

internal class WebViewEventKey(
    descriptor: ViewDescriptor,
    eventWebViewTargetPath: String,
) : EventKeyProvider {
    private val key: String
    override fun getKey(): String = key

    init {
        key = "${descriptor.path}|webview|$eventWebViewTargetPath"
    }
}
