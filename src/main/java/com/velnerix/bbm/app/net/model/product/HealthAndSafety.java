/*
 * Health-and-safety data for a product: compliance codes, the isCoshh flag and a minimum age,
 * bound by Gson to JSON keys of the same names.
 */
package com.velnerix.bbm.app.net.model.product;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The primitive fields read as false and 0 until they are set, so a minimum age of 0 cannot be
 * told apart from one that was never given.
 */
public class HealthAndSafety {    @SerializedName("complianceCodes")    private List<SafetyComplianceCode> complianceCodes;    @SerializedName("isCoshh")    private boolean isCoshh;    @SerializedName("minimumAge")    private int minimumAge;    public List<SafetyComplianceCode> getComplianceCodes() {        return complianceCodes;    }    public int getMinimumAge() {        return minimumAge;    }    public boolean isCoshh() {        return isCoshh;    }    public void setComplianceCodes(List<SafetyComplianceCode> complianceCodes) {        this.complianceCodes = complianceCodes;    }    public void setCoshh(boolean coshh) {        isCoshh = coshh;    }    public void setMinimumAge(int minimumAge) {        this.minimumAge = minimumAge;    }}
