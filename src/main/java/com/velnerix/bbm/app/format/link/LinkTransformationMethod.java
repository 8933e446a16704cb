package com.velnerix.bbm.app.format.link;

import android.graphics.Rect;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.TransformationMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Rewraps existing URL spans so that clicks reach the listener.
 */
public class LinkTransformationMethod implements TransformationMethod {

    private LinkClickListener mListener;

    public LinkTransformationMethod(LinkClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // Apply transformation only if the view is of TextView type
        if (view instanceof TextView) {
            // Text view
            TextView textView = (TextView) view;
            // Spannable text of the view
            Spannable text;

            // Only text that is already Spannable is changed in place; anything else is returned
            // as given.
            if (textView.getText() != null && textView.getText() instanceof Spannable) {
                // No need to create a SpannableString Object
                text = (Spannable) textView.getText();
                // The view's own text is returned so the replaced spans are what gets shown.
                source = text;
            } else {
                return source; //The safety precaution
            }

            //Url Spans to be spanned
            URLSpan[] urls = text.getSpans(0, textView.length(), URLSpan.class);
            //Remove already present URLSpans and add new spans so that we can perform the click action
            for (int i = urls.length - 1; i >= 0; i--) {
                URLSpan urlSpan = urls[i];
                // Bounds are read before removal, because a removed span no longer has a position.
                int start = text.getSpanStart(urlSpan);
                int end = text.getSpanEnd(urlSpan);

                String url = urlSpan.getURL();

                //Remove the UrlSpan
                text.removeSpan(urlSpan);
                // LinkClickSpan is itself a URLSpan, so a later pass rewraps it again and still
                // leaves one span per range.
                text.setSpan(new LinkClickSpan(url, mListener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return source;
    }

    @Override
    public void onFocusChanged(View view, CharSequence s, boolean focused, int direction, Rect previouslyFocusedRect) { }
}
