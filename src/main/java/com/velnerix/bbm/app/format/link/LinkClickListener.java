/*
 * Callback interface that receives the URL string of a clicked link.
 */
package com.velnerix.bbm.app.format.link;

public interface LinkClickListener {
    void onLinkClicked(String url);
}
