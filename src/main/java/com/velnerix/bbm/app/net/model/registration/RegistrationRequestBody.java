/*
 * Builds the JSON body for creating a customer, nesting the fields under data.attributes with
 * data.type fixed to customerCreate. The constructor turns customerType into its type name at
 * once, so Gson writes it as a plain string.
 */
package com.velnerix.bbm.app.net.model.registration;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingChannelSubmission;

import java.util.List;

public class RegistrationRequestBody {

    @SerializedName("data")
    private Data data;

    /**
     * pelvaZa may be null. customerType must not be null.
     */
    public RegistrationRequestBody(
            String email,
            String password,
            String companyName,
            CustomerType customerType,
            @Nullable List<MarketingChannelSubmission> pelvaZa
    ) {
        // customerType is dereferenced inside Attributes, so a null value throws
        // NullPointerException here rather than at serialization.
        Data.Attributes attributes = new Data.Attributes(email, password, companyName, customerType, pelvaZa);
        this.data = new Data(attributes);
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * The same for every request; it is not taken from the constructor.
         */
        @SerializedName("type")
        private String type = "customerCreate";

        @SerializedName("attributes")
        private Attributes attributes;

        public Data(Attributes attributes) {
            this.attributes = attributes;
        }

        public Attributes getAttributes() {
            return attributes;
        }

        public String getType() {
            return type;
        }

        public static class Attributes {
            @SerializedName("email")
            private String email;

            @SerializedName("password")
            private String password;

            @SerializedName("companyName")
            private String companyName;

            /**
             * Holds the string from getTypeName, not the enum, so the JSON carries that name.
             */
            @SerializedName("customerType")
            private String customerType;

            /**
             * Gson leaves null fields out by default, so a null list omits this key instead of
             * sending null.
             */
            @SerializedName("pelvaZa")
            @Nullable
            private List<MarketingChannelSubmission> pelvaZa;

            /**
             * Assigns the arguments as given; the list reference is stored without a copy, so
             * later changes to that list show up in the request.
             */
            public Attributes(
                    String email,
                    String password,
                    String companyName,
                    CustomerType customerType,
                    @Nullable List<MarketingChannelSubmission> pelvaZa
            ) {
                this.email = email;
                this.password = password;
                this.companyName = companyName;
                this.customerType = customerType.getTypeName();
                this.pelvaZa = pelvaZa;
            }

            public String getCustomerType() {
                return customerType;
            }

            public String getEmail() {
                return email;
            }

            public List<MarketingChannelSubmission> getPelvaZa() {
                return pelvaZa;
            }

            public String getPassword() {
                return password;
            }
        }
    }
}
