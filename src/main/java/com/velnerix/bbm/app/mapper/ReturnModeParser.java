package com.velnerix.bbm.app.mapper;

import com.velnerix.bbm.app.domain.model.orderhistory.ReturnMode;

public abstract class ReturnModeParser {

    public static final ReturnMode parseReturnMode(String value) {
        // REFUND_ONLY, RETURN_TO_STORE and COLLECT_FROM_CUSTOMER are tried in that order. A value
        // matching none of them gives ReturnMode.DEFAULT.
        return (kotlin.text.h_2.x(value, "REFUND_ONLY", false, 2, null) ? ReturnMode.REFUND_ONLY :
                kotlin.text.h_2.x(value, "RETURN_TO_STORE", false, 2, null) ? ReturnMode.RETURN_TO_STORE :
                        kotlin.text.h_2.x(value, "COLLECT_FROM_CUSTOMER", false, 2, null) ?
                                ReturnMode.COLLECT_FROM_CUSTOMER : ReturnMode.DEFAULT);
    }
}
