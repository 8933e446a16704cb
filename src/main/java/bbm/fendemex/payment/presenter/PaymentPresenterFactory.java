/*
 * Builds PaymentPresenter objects from seven providers. The constructor and create only store the
 * providers, and nothing is resolved until get. get asks each provider for a value, casts it to
 * the matching parameter type and hands all seven to newInstance, which calls the presenter
 * constructor. Because the providers are raw, a provider of the wrong type is accepted at
 * construction and fails only inside get, with a ClassCastException.
 */
package bbm.fendemex.payment.presenter;

import analytics.tracking.EventListener;

import app.navigation3.FragmentNavigationHandler;

import javax.inject.Provider;

import com.velnerix.bbm.app.domain.usecase.fendemex.barcodescanning.BarcodeScanning;

import com.velnerix.bbm.app.domain.usecase.fendemex.checkoutprocessing.CheckoutProcessing;

import com.velnerix.bbm.app.domain.usecase.fendemex.checkoutprocessing.CheckoutProcessingCoroutine;

import com.velnerix.bbm.app.feedback.SurveyTriggerSdk;

import dagger.internal.Factory;

import payment.PaymentView;

import bbm.scanandgo.payment.presenter.PaymentPresenter;

public final class PaymentPresenterFactory
	implements Factory<PaymentPresenter>
{
	/**
	 * The providers follow the presenter constructor's parameter order, which get relies on.
	 * Swapping two of them in create still compiles because all are raw Provider.
	 */
	private final Provider navigationHandlerProvider;

	private final Provider paymentViewProvider;

	private final Provider paymentInformationUseCaseProvider;

	private final Provider checkoutResultUseCaseProvider;

	private final Provider activeTransactionUseCaseProvider;

	private final Provider analyticsUseCaseProvider;

	private final Provider surveyTriggerSdkProvider;

	public PaymentPresenterFactory(Provider navigationHandlerProvider, Provider paymentViewProvider, Provider paymentInformationUseCaseProvider, Provider checkoutResultUseCaseProvider, Provider activeTransactionUseCaseProvider, Provider analyticsUseCaseProvider, Provider surveyTriggerSdkProvider)
	{
		this.navigationHandlerProvider = navigationHandlerProvider;
		this.paymentViewProvider = paymentViewProvider;
		this.paymentInformationUseCaseProvider = paymentInformationUseCaseProvider;
		this.checkoutResultUseCaseProvider = checkoutResultUseCaseProvider;
		this.activeTransactionUseCaseProvider = activeTransactionUseCaseProvider;
		this.analyticsUseCaseProvider = analyticsUseCaseProvider;
		this.surveyTriggerSdkProvider = surveyTriggerSdkProvider;
	}

	public static PaymentPresenterFactory create(Provider navigationHandlerProvider, Provider paymentViewProvider, Provider paymentInformationUseCaseProvider, Provider checkoutResultUseCaseProvider, Provider activeTransactionUseCaseProvider, Provider analyticsUseCaseProvider, Provider surveyTriggerSdkProvider)
	{
		return new PaymentPresenterFactory(navigationHandlerProvider, paymentViewProvider, paymentInformationUseCaseProvider, checkoutResultUseCaseProvider, activeTransactionUseCaseProvider, analyticsUseCaseProvider, surveyTriggerSdkProvider);
	}

	/**
	 * Takes already resolved values, so it can build a presenter without any providers, passing
	 * the arguments to the constructor in the given order.
	 */
	public static PaymentPresenter newInstance(FragmentNavigationHandler navigationHandler, PaymentView paymentView, CheckoutProcessingCoroutine paymentInformationUseCase, CheckoutProcessing checkoutResultUseCase, BarcodeScanning activeTransactionUseCase, EventListener analyticsUseCase, SurveyTriggerSdk surveyTriggerSdk)
	{
		return new PaymentPresenter(navigationHandler, paymentView, paymentInformationUseCase, checkoutResultUseCase, activeTransactionUseCase, analyticsUseCase, surveyTriggerSdk);
	}

	@Override
	public PaymentPresenter get()
	{
		// Every call resolves each provider again, so whether two presenters share a dependency
		// depends on that provider's scope. paymentInformationUseCaseProvider is cast to
		// CheckoutProcessingCoroutine, and activeTransactionUseCaseProvider is cast to
		// BarcodeScanning.
		return newInstance((FragmentNavigationHandler) this.navigationHandlerProvider.get(), (PaymentView) this.paymentViewProvider.get(), (CheckoutProcessingCoroutine) this.paymentInformationUseCaseProvider.get(), (CheckoutProcessing) this.checkoutResultUseCaseProvider.get(), (BarcodeScanning) this.activeTransactionUseCaseProvider.get(), (EventListener) this.analyticsUseCaseProvider.get(), (SurveyTriggerSdk) this.surveyTriggerSdkProvider.get());
	}
}
