/*
 * URL span that sends clicks to the given listener with the span's own URL, instead of using the
 * default link handling.
 */
package com.velnerix.bbm.app.format.link;

import android.text.style.URLSpan;
import android.view.View;

public class LinkClickSpan extends URLSpan {

    private LinkClickListener mListener;

    public LinkClickSpan(String url, LinkClickListener listener) {
        super(url);
        mListener = listener;

    }

    @Override
    public void onClick(View widget) {
        mListener.onLinkClicked(this.getURL());
    }
}
