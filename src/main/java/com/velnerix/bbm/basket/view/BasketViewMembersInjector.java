/*
 * Fills the basket fragment's injected fields, one static method per field of BasketFragment. The
 * field a method writes, not its name, tells which dependency it carries: injectMessageHandler
 * sets presenter, and injectDialogHandler sets searchHeaderAdapterCallback.
 */
package com.velnerix.bbm.basket.view;

import bbm.browse.view.ErrorView;
import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarView;

import javax.inject.Provider;

import com.velnerix.bbm.basket.view.list.BasketListAdapter;

import dagger.MembersInjector;

import app.config2.AccountSettings;

import basket.BasketCallback;
import basketui.BasketPresenterContract;

import app.rating.AnalyticsTracker;

public abstract class BasketViewMembersInjector implements MembersInjector<BasketFragment> {

  /**
   * Takes a raw Provider and keeps the provider itself in alertProvider, so the fragment holds
   * something it can query later rather than a resolved value.
   */
  public static void injectUseCase(BasketFragment instance, Provider useCase) {
    instance.alertProvider = useCase;
  }

  public static void injectRepository(BasketFragment instance, AccountSettings accountSettings) {
    instance.appConfig = accountSettings;
  }

  public static void injectTracker(BasketFragment instance, AnalyticsTracker tracker) {
    instance.appRatingRequester = tracker;
  }

  /**
   * The adapter is injected as the abstract BasketListAdapter type, so whatever concrete subclass
   * is bound for it ends up in basketAdapter.
   */
  public static void injectAdapter(BasketFragment instance, BasketListAdapter adapter) {
    instance.basketAdapter = adapter;
  }

  public static void injectCouponHandler(BasketFragment instance, BasketCallback couponHandler) {
    instance.basketCallback = couponHandler;
  }

  public static void injectListener(BasketFragment instance, ErrorView.ErrorViewCallback basketErrorCallback) {
    instance.errorDispatcherCallback = basketErrorCallback;
  }

  public static void injectNavigator(BasketFragment instance, MainToolbarSet toolbarSetter) {
    instance.mainToolbarSet = toolbarSetter;
  }

  public static void injectMessageHandler(BasketFragment instance, BasketPresenterContract presenter) {
    instance.presenter = presenter;
  }

  public static void injectDialogHandler(BasketFragment instance,
      ToolbarView.ToolbarListener toolbarListener) {
    instance.searchHeaderAdapterCallback = toolbarListener;
  }
}
