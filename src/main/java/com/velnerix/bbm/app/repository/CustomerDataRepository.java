package com.velnerix.bbm.app.repository;

import com.velnerix.bbm.app.net.model.customer.CustomerDataRequestBody;
import com.velnerix.bbm.app.net.model.registration.GciRegistrationRequestBody;

import rx.Observable;

/**
 * Customer account operations. The phone verification calls take the country code and the mobile
 * number separately.
 */
public interface CustomerDataRepository {
  Observable updateCustomerData(CustomerDataRequestBody customerDataRequestBody);

  Observable registerGci(GciRegistrationRequestBody bodyData);

  Observable fetchCustomer();

  Observable sendVerificationCode(String countryCode, String mobile);

  Observable verifyCode(String countryCode, String mobile, String verificationCode);

  /**
   * Unlike sendVerificationCode and verifyCode, this takes no country code.
   */
  Observable updatePhoneNumber(String oldMobile, String newMobile, String verificationCode);

  Observable removeCustomer(String countryCode);

  Observable changePassword(String userName, String oldPassword, String newPassword);

  Observable resetPassword(String email, String authToken, String newPassword);

  Observable deleteCustomer(String lastName);
}
