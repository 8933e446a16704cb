/*
 * Converts a customer email info response into the domain CustomerEmailInfo and never returns
 * null, substituting an all-default object whenever any level of the response is missing.
 */
package com.velnerix.bbm.app.mapper;

import com.velnerix.bbm.app.domain.model.CustomerEmailInfo;
import com.velnerix.bbm.app.net.model.customer.CustomerEmailInfoResponse;

public final class CustomerEmailInfoMapper {

    public final CustomerEmailInfo toCustomerEmailInfo(CustomerEmailInfoResponse response) {
        CustomerEmailInfo customer = null;
        if (response != null) {
            CustomerEmailInfoResponse.Data data = response.getData();
            if (data != null) {
                CustomerEmailInfoResponse.Attributes attributes = data.getAttributes();
                if (attributes != null) {
                    // Built only when response, data and attributes are all non-null; id and type
                    // come from data, and everything else comes from attributes.
                    customer = new CustomerEmailInfo(data.getId(), data.getType(), attributes.getEmail(),
                            attributes.getAccountType(), attributes.isLoyaltyMember(),
                            attributes.getShouldBeProcessedAsMigrated(), attributes.getOptedPelvaZa());
                }

                // customer is null here only when attributes was null, so control drops through to
                // the default object below.
                if (customer != null) {
                    return customer;
                }
            }
        }
        // Falls back to an info object with every field left at its default.
        customer = new CustomerEmailInfo(null, null, null, null, null, null, null);
        return customer;
    }
}
