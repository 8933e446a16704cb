/*
 * Binds a text input layout holding a submit button, a TextInputEditText and its TextInputLayout,
 * an error banner and a loader image under a LinearLayout root. bind() checks the five children in
 * order and throws NullPointerException naming the first absent one; the inflate overloads build
 * the view from LayoutIds.textInput before binding.
 */
package app.view.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bbm.browse.view.ErrorBannerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velnerix.bbm.app.view.LoaderImageView;

import res.LayoutIds;
import res.ViewIds;

public final class TextInputBinding implements ViewBinding {
    /**
     * Filled from the view with id ViewIds.submitButton; loaderImage likewise comes from
     * ViewIds.loaderView.
     */
    public final Button button;
    public final ErrorBannerView errorBanner;
    public final TextInputEditText inputField;
    public final TextInputLayout inputLayout;
    public final LoaderImageView loaderImage;
    private final LinearLayout rootView;

    private TextInputBinding(LinearLayout linearLayout, Button button, TextInputEditText textInputEditText, TextInputLayout textInputLayout, ErrorBannerView errorBannerView, LoaderImageView loaderImageView) {
        this.rootView = linearLayout;
        this.button = button;
        this.inputField = textInputEditText;
        this.inputLayout = textInputLayout;
        this.errorBanner = errorBannerView;
        this.loaderImage = loaderImageView;
    }

    public static TextInputBinding bind(View view) {
        // Declared before the lookups so the final throw can read it; it ends up holding the id of
        // the first missing view.
        int resourceId;
        int resourceId2;
        resourceId2 = ViewIds.submitButton;
        Button button = (Button) ViewBindings.findChildViewById(view, resourceId2);
        if (button != null) {
            // If the input field is missing there is no else branch: resourceId already holds
            // ViewIds.inputField from this assignment, so the throw reports it.
            resourceId = ViewIds.inputField;
            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, resourceId);
            if (textInputEditText != null) {
                int resourceId3 = ViewIds.inputLayout;
                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, resourceId3);
                if (textInputLayout != null) {
                    int resourceId4 = ViewIds.errorBanner;
                    ErrorBannerView errorBannerView = (ErrorBannerView) ViewBindings.findChildViewById(view, resourceId4);
                    if (errorBannerView != null) {
                        int resourceId5 = ViewIds.loaderView;
                        LoaderImageView loaderImageView = (LoaderImageView) ViewBindings.findChildViewById(view, resourceId5);
                        if (loaderImageView != null) {
                            // The root is cast only after all five children are found, so a
                            // non-LinearLayout root throws ClassCastException instead.
                            return new TextInputBinding((LinearLayout) view, button, textInputEditText, textInputLayout, errorBannerView, loaderImageView);
                        }
                        resourceId = resourceId5;
                    } else {
                        resourceId = resourceId4;
                    }
                } else {
                    resourceId = resourceId3;
                }
            }
        } else {
            resourceId = resourceId2;
        }
        // Reached with the first missing id only; if both the input layout and the banner are
        // absent, only ViewIds.inputLayout is reported, since the banner is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resourceId)));
    }

    public static TextInputBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static TextInputBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the layout's own root comes back for bind; viewGroup still
        // supplies layout params and is added to by hand below.
        View inflate = layoutInflater.inflate(LayoutIds.textInput, viewGroup, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and viewGroup is null, which
            // the one-argument inflate avoids by passing false.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
