/*
 * Assembles a FendeMexRepository for Dagger from a FendeMexService, fourteen mappers, a
 * BasketReScanChecker, a ScanAndGoLocalState and a DateFormatter2. The constructor and create only
 * store providers, so nothing is resolved until get(). get() pulls one value from each provider
 * and hands them to the static newInstance, which passes them to the repository constructor in one
 * fixed order. newInstance can also be called directly with ready-made objects. The fields are
 * declared in an order unlike the constructor's, so a new dependency must be added consistently to
 * the fields, both provider-taking signatures, newInstance and get().
 */
package com.velnerix.bbm.app.repository.fendemex;

import javax.inject.Provider;

import com.velnerix.bbm.app.net.api.FendeMexService;
import com.velnerix.bbm.app.utils.DateFormatter2;

import dagger.internal.Factory;

import app.fendemex.ActiveTransactionMapper;
import app.fendemex.BasketReScanChecker;
import app.fendemex.BaseCurrencyMapper;
import app.fendemex.CancellationMapper;
import app.fendemex.ChangeProductCountMapper;
import app.fendemex.ItemLookupMapper;
import app.fendemex.LoginMapper;
import app.fendemex.PaymentInformationMapper;
import app.fendemex.ReasonLookupMapper;
import app.fendemex.ResumeCheckoutMapper;
import app.fendemex.FendeMexBasketMapper;
import app.fendemex.TransactionBeginMapper;
import app.fendemex.TransactionVoidMapper;
import app.fendemex.ValidateBarcodeMapper;
import app.fendemex.WorkstationConfigMapper;

import localstate.ScanAndGoLocalState;

/**
 * Dagger factory that wires eighteen dependencies into FendeMexRepository. Field names bear no
 * relation to the types they hold, so go by the types. For example, basket holds the
 * WorkstationConfigMapper provider, mapper holds the BasketReScanChecker provider, and utils holds
 * the ScanAndGoLocalState provider.
 */
public final class FendeMexRepositoryFactory implements Factory<FendeMexRepository> {
    /**
     * Set from workstationConfigMapperProvider; supplies the third repository argument.
     */
    private final Provider<WorkstationConfigMapper> basket;
    /**
     * Set from basketReScanCheckerProvider; supplies the eighteenth and last argument.
     */
    private final Provider<BasketReScanChecker> mapper;
    /**
     * Set from changeProductCountMapperProvider; supplies the fourteenth argument.
     */
    private final Provider<ChangeProductCountMapper> tokens;
    /**
     * Set from reasonLookupMapperProvider; supplies the thirteenth argument.
     */
    private final Provider<ReasonLookupMapper> stream;
    /**
     * Set from paymentInformationMapperProvider; supplies the eighth argument.
     */
    private final Provider<PaymentInformationMapper> items;
    /**
     * Set from dateFormatterProvider; supplies the sixteenth argument.
     */
    private final Provider<DateFormatter2> utilsPlus;
    /**
     * Set from activeTransactionMapperProvider; supplies the fifth argument.
     */
    private final Provider<ActiveTransactionMapper> payment;
    /**
     * Set from transactionVoidMapperProvider; supplies the twelfth argument.
     */
    private final Provider<TransactionVoidMapper> config;
    /**
     * Set from cancellationMapperProvider; supplies the eleventh argument.
     */
    private final Provider<CancellationMapper> summary;
    /**
     * Set from transactionBeginMapperProvider; supplies the seventh argument.
     */
    private final Provider<TransactionBeginMapper> history;
    /**
     * Set from serviceProvider; supplies the first argument.
     */
    private final Provider<FendeMexService> api;
    /**
     * Set from resumeCheckoutMapperProvider; supplies the seventeenth argument.
     */
    private final Provider<ResumeCheckoutMapper> helper;
    /**
     * Set from loginMapperProvider; supplies the fourth argument.
     */
    private final Provider<LoginMapper> checkout;
    /**
     * Set from itemLookupMapperProvider; supplies the tenth argument.
     */
    private final Provider<ItemLookupMapper> lookup;
    /**
     * Set from baseCurrencyMapperProvider; supplies the second argument.
     */
    private final Provider<BaseCurrencyMapper> session;
    /**
     * Set from basketMapperProvider; supplies the ninth argument.
     */
    private final Provider<FendeMexBasketMapper> products;
    /**
     * Set from validateBarcodeMapperProvider; supplies the sixth argument.
     */
    private final Provider<ValidateBarcodeMapper> status;
    /**
     * Set from localStateProvider; supplies the fifteenth argument.
     */
    private final Provider<ScanAndGoLocalState> utils;

    /**
     * Stores all eighteen providers without any checks. A null provider only fails, with a
     * NullPointerException, when get() calls it.
     */
    public FendeMexRepositoryFactory(Provider<FendeMexService> serviceProvider, Provider<BaseCurrencyMapper> baseCurrencyMapperProvider, Provider<WorkstationConfigMapper> workstationConfigMapperProvider, Provider<LoginMapper> loginMapperProvider, Provider<ActiveTransactionMapper> activeTransactionMapperProvider, Provider<ValidateBarcodeMapper> validateBarcodeMapperProvider, Provider<TransactionBeginMapper> transactionBeginMapperProvider, Provider<PaymentInformationMapper> paymentInformationMapperProvider, Provider<FendeMexBasketMapper> basketMapperProvider, Provider<ItemLookupMapper> itemLookupMapperProvider, Provider<CancellationMapper> cancellationMapperProvider, Provider<TransactionVoidMapper> transactionVoidMapperProvider, Provider<ReasonLookupMapper> reasonLookupMapperProvider, Provider<ChangeProductCountMapper> changeProductCountMapperProvider, Provider<ScanAndGoLocalState> localStateProvider, Provider<DateFormatter2> dateFormatterProvider, Provider<ResumeCheckoutMapper> resumeCheckoutMapperProvider, Provider<BasketReScanChecker> basketReScanCheckerProvider) {
        this.api = serviceProvider;
        this.session = baseCurrencyMapperProvider;
        this.basket = workstationConfigMapperProvider;
        this.checkout = loginMapperProvider;
        this.payment = activeTransactionMapperProvider;
        this.status = validateBarcodeMapperProvider;
        this.history = transactionBeginMapperProvider;
        this.items = paymentInformationMapperProvider;
        this.products = basketMapperProvider;
        this.lookup = itemLookupMapperProvider;
        this.summary = cancellationMapperProvider;
        this.config = transactionVoidMapperProvider;
        this.stream = reasonLookupMapperProvider;
        this.tokens = changeProductCountMapperProvider;
        this.utils = localStateProvider;
        this.utilsPlus = dateFormatterProvider;
        this.helper = resumeCheckoutMapperProvider;
        this.mapper = basketReScanCheckerProvider;
    }

    /**
     * Takes the same eighteen providers in the same order as the constructor and forwards them
     * unchanged.
     */
    public static FendeMexRepositoryFactory create(Provider<FendeMexService> serviceProvider, Provider<BaseCurrencyMapper> baseCurrencyMapperProvider, Provider<WorkstationConfigMapper> workstationConfigMapperProvider, Provider<LoginMapper> loginMapperProvider, Provider<ActiveTransactionMapper> activeTransactionMapperProvider, Provider<ValidateBarcodeMapper> validateBarcodeMapperProvider, Provider<TransactionBeginMapper> transactionBeginMapperProvider, Provider<PaymentInformationMapper> paymentInformationMapperProvider, Provider<FendeMexBasketMapper> basketMapperProvider, Provider<ItemLookupMapper> itemLookupMapperProvider, Provider<CancellationMapper> cancellationMapperProvider, Provider<TransactionVoidMapper> transactionVoidMapperProvider, Provider<ReasonLookupMapper> reasonLookupMapperProvider, Provider<ChangeProductCountMapper> changeProductCountMapperProvider, Provider<ScanAndGoLocalState> localStateProvider, Provider<DateFormatter2> dateFormatterProvider, Provider<ResumeCheckoutMapper> resumeCheckoutMapperProvider, Provider<BasketReScanChecker> basketReScanCheckerProvider) {
        return new FendeMexRepositoryFactory(serviceProvider, baseCurrencyMapperProvider, workstationConfigMapperProvider, loginMapperProvider, activeTransactionMapperProvider, validateBarcodeMapperProvider, transactionBeginMapperProvider, paymentInformationMapperProvider, basketMapperProvider, itemLookupMapperProvider, cancellationMapperProvider, transactionVoidMapperProvider, reasonLookupMapperProvider, changeProductCountMapperProvider, localStateProvider, dateFormatterProvider, resumeCheckoutMapperProvider, basketReScanCheckerProvider);
    }

    /**
     * Parameters must stay in FendeMexRepository's constructor order: service, currency,
     * workstation config, login, active transaction, barcode validation, transaction begin,
     * payment information, basket, item lookup, cancellation, void, reason lookup, product count,
     * local state, date formatter, resume checkout, re-scan checker.
     */
    public static FendeMexRepository newInstance(FendeMexService fendeMexService, BaseCurrencyMapper baseCurrencyMapper, WorkstationConfigMapper workstationConfigMapper, LoginMapper loginMapper, ActiveTransactionMapper activeTransactionMapper, ValidateBarcodeMapper validateBarcodeMapper, TransactionBeginMapper transactionBeginMapper, PaymentInformationMapper paymentInformationMapper, FendeMexBasketMapper fendeMexBasketMapper, ItemLookupMapper itemLookupMapper, CancellationMapper cancellationMapper, TransactionVoidMapper transactionVoidMapper, ReasonLookupMapper reasonLookupMapper, ChangeProductCountMapper changeProductCountMapper, ScanAndGoLocalState fendeMexLocalState, DateFormatter2 dateFormatter, ResumeCheckoutMapper resumeCheckoutMapper, BasketReScanChecker basketReScanChecker) {
        return new FendeMexRepository(fendeMexService, baseCurrencyMapper, workstationConfigMapper, loginMapper, activeTransactionMapper, validateBarcodeMapper, transactionBeginMapper, paymentInformationMapper, fendeMexBasketMapper, itemLookupMapper, cancellationMapper, transactionVoidMapper, reasonLookupMapper, changeProductCountMapper, fendeMexLocalState, dateFormatter, resumeCheckoutMapper, basketReScanChecker);
    }

    @Override
    public FendeMexRepository get() {
        // Resolves all eighteen providers on every call, left to right in newInstance order, and
        // returns a new FendeMexRepository each time. If any provider throws, the build stops
        // before the repository constructor runs.
        return newInstance(this.api.get(), this.session.get(), this.basket.get(), this.checkout.get(), this.payment.get(), this.status.get(), this.history.get(), this.items.get(), this.products.get(), this.lookup.get(), this.summary.get(), this.config.get(), this.stream.get(), this.tokens.get(), this.utils.get(), this.utilsPlus.get(), this.helper.get(), this.mapper.get());
    }
}
