/*
 * Abstract fragment that nests a subclass layout inside a shared error layout holding a
 * ViewSwitcher and a loader view. onCreateView adds the getLayoutResId layout into the content
 * container, onViewCreated binds the views, and onDestroyView unbinds them. The progress and
 * loading calls switch to child 0, and every error call switches to child 1 after setting the
 * title, subtitle and optional button. Each view-touching path returns early when the fragment is
 * not added. The error button calls onErrorRetry or onEmptyRetry, chosen by the dismissable flag,
 * through a static click wrapper.
 */
package com.velnerix.bbm.app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.velnerix.bbm.AppResources;
import com.velnerix.bbm.R2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import timber.log.Timber;

public abstract class ErrorMainToolbarSetterFragment extends BrowseFragment implements ErrorView {
    @BindView(R2.id.base_error_button)
    public Button errorButton;
    @BindView(R2.id.base_view_switcher)
    ViewSwitcher viewSwitcher;
    @BindView(R2.id.base_loader_view)
    View loaderImageView;
    @BindView(R2.id.base_error_title)
    TextView errorTitle;
    @BindView(R2.id.base_error_subtitle)
    TextView errorSubTitle;
    Context context;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(AppResources.Layout2.fragment_base_error, container, false);
        ViewGroup fragmentContainer = rootView.findViewById(AppResources.Id.base_content_container);
        // Inflated with a null parent and then attached by addView, so the container supplies the
        // layout params.
        View contentView = inflater.inflate(getLayoutResId(), null, false);

        fragmentContainer.addView(contentView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The Unbinder that is kept is this explicit ViewBinding, and onDestroyView releases the
        // view fields through it.
        this.unbinder = new ErrorMainToolbarSetterFragment_ViewBinding(this, view);
    }

    @Override
    public void onDestroyView() {
        // Unbinds before super.onDestroyView. A second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void showProgress() {
        if (!isAdded()) {
            return;
        }

        // Switches to child 0 before showing the loader, so the error panel (child 1) is not
        // displayed while loading.
        showMultipleItemsAdded(0);
        loaderImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        if (!isAdded()) {
            return;
        }

        loaderImageView.setVisibility(View.GONE);
    }

    /**
     * The four public variants only choose the button text and the dismissable flag. With a null
     * button text the flag has no effect, because the button is hidden and never clicked.
     */
    public void showErrorWithoutButton(String errorTitle, String errorSubTitle) {
        showErrorInternal(errorTitle, errorSubTitle, null, false);
    }

    public void showErrorWithButton(String errorTitle, String errorSubTitle, String errorButtonTitle) {
        showErrorInternal(errorTitle, errorSubTitle, errorButtonTitle, false);
    }

    public void showDismissableError(String errorTitle, String errorSubTitle) {
        showErrorInternal(errorTitle, errorSubTitle, null, true);
    }

    public void showDismissableErrorWithButton(String errorTitle, String errorSubTitle, String errorButtonTitle) {
        showErrorInternal(errorTitle, errorSubTitle, errorButtonTitle, true);
    }

    public void showLoadingState() {
        showMultipleItemsAdded(0);
    }

    @Override
    public void showNetworkError() {
        // Uses the generic fail title and button text with the network message. It is
        // non-dismissable, so the button calls onErrorRetry.
        showErrorWithButton(getString(AppResources.AppStrings.generic_fail_title), getString(AppResources.AppStrings.generic_network_error), getString(AppResources.AppStrings.generic_error_button_text));
    }

    @Override
    public void showServerError() {
        showErrorWithButton(getString(AppResources.AppStrings.generic_fail_title), getString(AppResources.AppStrings.generic_server_error), getString(AppResources.AppStrings.generic_error_button_text));
    }

    private void showErrorInternal(String errorTitle, String errorSubTitle, String errorButtonTitle, boolean dismissable) {
        if (!isAdded()) {
            return;
        }

        this.errorTitle.setText(errorTitle);
        this.errorSubTitle.setText(errorSubTitle);

        // A null or empty title hides the button; for example, showErrorWithButton(t, s, "")
        // leaves it GONE. The listener is replaced on each call, so it uses the latest dismissable
        // value.
        if (errorButtonTitle != null && !errorButtonTitle.isEmpty()) {
            errorButton.setVisibility(View.VISIBLE);
            errorButton.setText(errorButtonTitle);
            errorButton.setOnClickListener(e -> onErrorButtonClick(this, dismissable, e));
        } else {
            errorButton.setVisibility(View.GONE);
        }

        // Switched only after the texts and button are set, so the panel appears fully filled.
        showMultipleItemsAdded(1);
    }

    /**
     * true maps to onEmptyRetry and false to onErrorRetry. The View argument is not used.
     */
    private void handleErrorClick(boolean dismissable, View v) {
        if (dismissable) {
            onEmptyRetry();
        } else {
            onErrorRetry();
        }
    }

    private void showMultipleItemsAdded(int displayedChildId) {
        if (!isAdded()) {
            return;
        }

        // Skips setDisplayedChild when the requested child is already shown.
        if (viewSwitcher.getDisplayedChild() != displayedChildId) {
            viewSwitcher.setDisplayedChild(displayedChildId);
        }
    }

    /**
     * The default only logs. Subclasses override it to handle the button of a non-dismissable
     * error.
     */
    public void onErrorRetry() {
        Timber.e("Override this method for error click handling.");
    }

    /**
     * The default only logs. Subclasses override it to handle the button of a dismissable error.
     */
    public void onEmptyRetry() {
        Timber.e("Override this method for empty click handling.");
    }

    // Wraps the click handling in the click tracer's enter and exit callbacks.
    private static void onErrorButtonClick(ErrorMainToolbarSetterFragment fragment, boolean dismissable, View v) {
        com.b.a.c.a_2.a(v);
        try {
            fragment.handleErrorClick(dismissable, v);
            com.b.a.c.a_2.a();
        } catch (Throwable t) {
            // The exit call runs on both the normal and the exception path, and the Throwable is
            // rethrown unchanged.
            com.b.a.c.a_2.a();
            throw t;
        }
    }

    /**
     * Layout placed into the base content container by onCreateView.
     */
    public abstract int getLayoutResId();
}
