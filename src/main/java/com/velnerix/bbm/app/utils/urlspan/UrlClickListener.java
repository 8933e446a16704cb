/*
 * Callback interface that hands a clicked URL string to onUrlClick.
 */
package com.velnerix.bbm.app.utils.urlspan;

public interface UrlClickListener {
    void onUrlClick(String url);
}
