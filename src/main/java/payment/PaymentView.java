package payment;

import com.velnerix.bbm.app.domain.model.fendemex.PaymentInformation;

/**
 * The Scan & Go payment screen as its presenter (bbm.scanandgo.payment.presenter.PaymentPresenter)
 * drives it: the amount to pay at the till for the suspended transaction, and the outcomes of the
 * till (paid there, session expired, failure).
 */
public interface PaymentView {

    void showLoading();

    void hideLoading();

    void setPaymentEnabled(boolean enabled);

    void showPaymentInformation(PaymentInformation paymentInformation);

    /** The transaction is no longer open (error 0028). */
    void showSessionError();

    /** The till scanned the transaction's barcode (error 0576): the payment is complete. */
    void showCancelled();

    void showFailure();

    void close();
}
