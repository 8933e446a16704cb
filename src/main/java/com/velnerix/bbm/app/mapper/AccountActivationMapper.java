/*
 * Turns an AccountActivationResponse into an AccountActivationResult that carries the origin
 * profile and basket ids, or returns null when the response is incomplete.
 */
package com.velnerix.bbm.app.mapper;

import com.velnerix.bbm.app.domain.model.AccountActivationResult;
import com.velnerix.bbm.app.net.model.customer.AccountActivationResponse;

public final class AccountActivationMapper {
  public final AccountActivationResult mapAccountActivation(
      AccountActivationResponse accountActivationResponse) {
    AccountActivationResponse.Data data;
    AccountActivationResponse.Attributes activationAttributes;
    // A null at any of the three levels (response, data or attributes) short-circuits to null. For
    // example, a response whose getData() is null yields null rather than throwing.
    return accountActivationResponse != null
        && (data = accountActivationResponse.getData()) != null
        && (activationAttributes = data.getAttributes()) != null
        ? new AccountActivationResult(activationAttributes.getOriginProfileId(),
                                      activationAttributes.getOriginBasketId())
        : null;
  }
}
