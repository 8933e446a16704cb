/*
 * Maps each store's sales-organization code to a dialing-code prefix, using an enum plus a static
 * lookup map built from all of its constants. Lookup by the hyphenated code goes through
 * getDialingCodeForSalesOrganization, while init resolves by constant name.
 */
package com.velnerix.bbm.app.domain.model;

import java.util.HashMap;
import java.util.Map;

public enum StoreDialingCode {
    BQUK("BQ-UK", "0044"),
    BQIE("BQ-IE", "00353"),
    CAFR("CA-FR", "0"),
    CAPL("CA-PL", "+48");

    /**
     * Keyed by salesOrganization, so "BQ-IE" finds BQIE and its "00353". The map is declared
     * before the static block, so it already exists when the block fills it.
     */
    private static final Map<String, StoreDialingCode> lookup = new HashMap<>();
    public final String salesOrganization;
    public final String dialingCode;

    static {
        for (StoreDialingCode storeDialingCode : StoreDialingCode.values()) {
            lookup.put(storeDialingCode.salesOrganization, storeDialingCode);
        }
    }

    StoreDialingCode(String salesOrganization, String dialingCode) {
        this.salesOrganization = salesOrganization;
        this.dialingCode = dialingCode;
    }

    /**
     * Matches the constant name, such as "CAPL" rather than "CA-PL"; valueOf throws for any other
     * name.
     */
    public static StoreDialingCode init(String code) {
        return StoreDialingCode.valueOf(code);
    }

    // Returns an empty string for an unknown sales organization
    public static String getDialingCodeForSalesOrganization(String salesOrg) {
        StoreDialingCode storeDialingCode = lookup.get(salesOrg);
        return storeDialingCode == null ? "" : storeDialingCode.dialingCode;
    }
}
