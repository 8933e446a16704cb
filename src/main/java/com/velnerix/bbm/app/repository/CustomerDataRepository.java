package com.velnerix.bbm.app.repository;

import com.velnerix.bbm.app.domain.model.AccountActivationResult;
import com.velnerix.bbm.app.domain.model.CustomerData;
import com.velnerix.bbm.app.domain.model.CustomerEmailInfo;
import com.velnerix.bbm.app.domain.model.CustomerMobileInfo;
import com.velnerix.bbm.app.net.model.customer.CustomerDataRequestBody;
import com.velnerix.bbm.app.net.model.forgottenpassword.ResetPasswordFlowResponse;
import com.velnerix.bbm.app.net.model.registration.GciRegistrationRequestBody;
import com.velnerix.bbm.app.net.model.registration.GciRegistrationResponse;

import kotlin.Unit;
import rx.Observable;

/**
 * Customer account operations: e-mail and mobile checks, registration, activation, the
 * forgotten-password flow (passcode by a channel, validation, new password) and the signed-in
 * customer's profile and password.
 */
public interface CustomerDataRepository {
  Observable<CustomerMobileInfo> fetchMobileInfo(String email);

  Observable<CustomerEmailInfo> checkEmailExistence(String email);

  Observable<GciRegistrationResponse> registerGci(GciRegistrationRequestBody bodyData);

  Observable<CustomerData> fetchCustomer();

  Observable<CustomerData> updateCustomerData(CustomerDataRequestBody customerDataRequestBody);

  /**
   * Asks for a one-time passcode for email through the channel type ("EMAIL" or "SMS").
   */
  Observable<ResetPasswordFlowResponse> sendVerificationCode(String email, String type);

  Observable<AccountActivationResult> activateAccount(String email, String password, String secret);

  Observable<ResetPasswordFlowResponse> validatePasscode(String pingFedId, String flowId, String passcode);

  Observable<Unit> resetPassword(String pingFedId, String flowId, String newPassword);

  Observable<Unit> updatePassword(String account, String oldPassword, String newPassword);
}
