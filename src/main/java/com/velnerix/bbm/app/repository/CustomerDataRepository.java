package com.velnerix.bbm.app.repository;

import com.velnerix.bbm.app.net.model.customer.CustomerDataRequestBody;
import com.velnerix.bbm.app.net.model.registration.GciRegistrationRequestBody;

import rx.e_2;

/**
 * Customer account operations. The phone verification calls take the country code and the mobile
 * number separately.
 */
public interface CustomerDataRepository {
  e_2 updateCustomerData(CustomerDataRequestBody customerDataRequestBody);

  e_2 registerGci(GciRegistrationRequestBody bodyData);

  e_2 fetchCustomer();

  e_2 sendVerificationCode(String countryCode, String mobile);

  e_2 verifyCode(String countryCode, String mobile, String verificationCode);

  /**
   * Unlike sendVerificationCode and verifyCode, this takes no country code.
   */
  e_2 updatePhoneNumber(String oldMobile, String newMobile, String verificationCode);

  e_2 removeCustomer(String countryCode);

  e_2 changePassword(String userName, String oldPassword, String newPassword);

  e_2 resetPassword(String email, String authToken, String newPassword);

  e_2 deleteCustomer(String lastName);
}
