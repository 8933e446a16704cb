/*
 * Maps a return mode string onto ReturnMode.
 */
package com.velnerix.bbm.app.mapper;

import com.velnerix.bbm.app.domain.model.orderhistory.ReturnMode;

public abstract class ReturnModeParser {

    public static final ReturnMode parseReturnMode(String value) {
        // Matches are exact and case-sensitive, so null or any other string, such as
        // "refund_only", falls back to DEFAULT.
        return (kotlin.text.StringsKt.equals(value, "REFUND_ONLY", false) ? ReturnMode.REFUND_ONLY :
                kotlin.text.StringsKt.equals(value, "RETURN_TO_STORE", false) ? ReturnMode.RETURN_TO_STORE :
                        kotlin.text.StringsKt.equals(value, "COLLECT_FROM_CUSTOMER", false) ?
                                ReturnMode.COLLECT_FROM_CUSTOMER : ReturnMode.DEFAULT);
    }
}
