/*
 * Declares the site builder bindings. Most methods return their argument as a wider type: a
 * ContentLoader becomes the GetContentUseCase, and the fragment serves as ArticleScreen and as the
 * web view callback. Three methods take the binding from the fragment's host activity instead, and
 * one returns a fixed timeout. Every factory in this package holds one instance of this module and
 * calls exactly one of these methods.
 */
package bbm.browse.sitebuilder.di;

import android.app.Activity;

import androidx.annotation.Nullable;

import app.navigation3.FragmentNavigationHandler;
import app.productlinks.view.ProductLinksView;
import app.presenter.contract.ArticleScreen;
import app.presenter.contract.ContentScreen;
import com.velnerix.bbm.app.webview.ContentWebViewClient;
import app.webview.WebViewLinkHandler;
import app.webview.WebViewUrlHandler;

import bbm.browse.content.ContentLoader;
import bbm.browse.sitebuilder.view.SiteBuilderFragment;
import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;

import categorypage.CategoryPagePresenter;

import dagger.Provides;

import usecase.GetContentUseCase;

public class SiteBuilderModule {
  @Provides
  GetContentUseCase provideContentRepository(ContentLoader contentRepository) {
    return contentRepository;
  }

  @Provides
  @Nullable
  FragmentNavigationHandler provideActivityHost(SiteBuilderFragment view) {
    // getActivity can return null while the fragment is detached. instanceof is false for null, so
    // that case also yields null, just as a host of another type does.
    Activity activity = view.getActivity();
    if (activity instanceof FragmentNavigationHandler) {
      return (FragmentNavigationHandler) activity;
    }

    return null;
  }

  @Provides
  @Nullable
  ProductLinksView provideActivityListener(SiteBuilderFragment view) {
    Activity activity = view.getActivity();
    if (activity instanceof ProductLinksView) {
      return (ProductLinksView) activity;
    }

    return null;
  }

  @Provides
  long provideTimeoutSeconds() {
    // 60 * 60 = 3600, which is one hour when counted in seconds, as the method name has it.
    return 60 * 60;
  }

  @Provides
  MainToolbarSet provideSiteBuilderView(ToolbarSetForwarder view) {
    return view;
  }

  @Provides
  MainToolbarSet.ToolbarCallback2 provideViewCallbacks(SiteBuilderFragment view) {
    return (MainToolbarSet.ToolbarCallback2) view.getActivity();
  }

  @Provides
  ContentScreen provideTracker(CategoryPagePresenter tracker) {
    return tracker;
  }

  @Provides
  ArticleScreen provideViewHost(SiteBuilderFragment view) {
    return view;
  }

  @Provides
  ContentWebViewClient.WebViewCallback provideSiteListener(SiteBuilderFragment siteListener) {
    return siteListener;
  }

  @Provides
  WebViewUrlHandler provideRepository(WebViewLinkHandler siteListener) {
    return siteListener;
  }
}
