/*
 * Builds the JSON request body for a customer update, shaped as a data object holding an id, a
 * fixed type and an attributes object, with Gson annotations naming each key. Callers go through
 * create, which picks one of two attribute subclasses depending on whether an honorific prefix was
 * given. Both subclasses take every value as a transient private constructor parameter and pass it
 * up to AttributesBase, whose fields carry the serialized keys. Each subclass adds only its own
 * honorificPrefix field.
 */
package com.velnerix.bbm.app.net.model.customer

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.NullValue

/**
 * Root wrapper whose single "data" key holds everything, so the serialized form is an object
 * nested under "data".
 */
data class CustomerDataRequestBody constructor(
    @SerializedName("data")
    val data: Data
) {

    /**
     * attributes is declared as the base type so that create can store either subclass here.
     */
    data class Data(
        @SerializedName("attributes")
        val attributes: AttributesBase,

        @SerializedName("id")
        val id: String
    ) {
        /**
         * Declared in the body rather than the constructor, so every instance carries the fixed
         * type without callers passing it. Data-class equals, copy and componentN ignore it.
         */
        @SerializedName("type")
        val type: String = TYPE

        /**
         * Used when a prefix is present, sending it as a string. Each underscored parameter is
         * marked transient, so Gson skips the private copy and the value reaches the JSON only
         * through the matching AttributesBase field. Without the annotation, each value would also
         * be written under its underscored name. Only _email has a default, and the parameters
         * after it have none, so callers must still supply the later ones.
         */
        data class Attributes(
            @SerializedName("honorificPrefix")
            val honorificPrefix: String?,

            @Transient
            private val _givenName: String?,

            @Transient
            private val _familyName: String?,

            @Transient
            private val _phoneNumber: String?,

            @Transient
            private val _mobileNumber: String?,

            @Transient
            private val _mobileCountryDialCode: String?,

            @Transient
            private val _homeAddress: CustomerAddress?,

            @Transient
            private val _loyaltySchemeMembership: LoyaltyMembership?,

            @Transient
            private val _companyName: String?,

            @Transient
            private val _companyNumber: String?,

            @Transient
            private val _dateOfBirth: String?,

            @Transient
            private val _email: String? = null,

            @Transient
            private val _loyaltyMembership: GciLoyaltyMembership?,

            @Transient
            private val _createMembershipCard: Boolean?
        ) : AttributesBase(
            _givenName,
            _familyName,
            _phoneNumber,
            _mobileNumber,
            _mobileCountryDialCode,
            _homeAddress,
            _loyaltySchemeMembership,
            _companyName,
            _companyNumber,
            _dateOfBirth,
            _email,
            _loyaltyMembership,
            _createMembershipCard
        )

        /**
         * Used when no prefix is given, with the same transient pass-through as Attributes. None
         * of its parameters has a default, so every value must be passed.
         */
        data class AltAttributes(
            @Transient
            private val _givenName: String?,

            @Transient
            private val _familyName: String?,

            @Transient
            private val _phoneNumber: String?,

            @Transient
            private val _mobileNumber: String?,

            @Transient
            private val _mobileCountryDialCode: String?,

            @Transient
            private val _homeAddress: CustomerAddress?,

            @Transient
            private val _loyaltySchemeMembership: LoyaltyMembership?,

            @Transient
            private val _companyName: String?,

            @Transient
            private val _companyNumber: String?,

            @Transient
            private val _dateOfBirth: String?,

            @Transient
            private val _email: String?,

            @Transient
            private val _loyaltyMembership: GciLoyaltyMembership?,

            @Transient
            private val _createMembershipCard: Boolean?
        ) : AttributesBase(
            _givenName,
            _familyName,
            _phoneNumber,
            _mobileNumber,
            _mobileCountryDialCode,
            _homeAddress,
            _loyaltySchemeMembership,
            _companyName,
            _companyNumber,
            _dateOfBirth,
            _email,
            _loyaltyMembership,
            _createMembershipCard
        ) {
            // Typed as NullValue and initialised to null in every instance, so this subclass never
            // carries a caller's prefix string. Because it sits in the body, equals and copy
            // ignore it.
            @SerializedName("honorificPrefix")
            val honorificPrefix: NullValue? = null
        }

        /**
         * Holds every serialized attribute except honorificPrefix, and is open so both subclasses
         * can fill it. Both subclasses pass all thirteen values positionally, so the five null
         * defaults go unused. Many parameters share the type String?, so a change to this order
         * must be mirrored in both super calls, or values would swap silently.
         */
        open class AttributesBase(
            @SerializedName("givenName")
            val givenName: String?,

            @SerializedName("familyName")
            val familyName: String?,

            @SerializedName("phoneNumber")
            val phoneNumber: String?,

            @SerializedName("mobileNumber")
            val mobileNumber: String?,

            @SerializedName("mobileCountryDialCode")
            val mobileCountryDialCode: String? = null,

            @SerializedName("homeAddress")
            val homeAddress: CustomerAddress?,

            @SerializedName("loyaltySchemeMembership")
            val loyaltySchemeMembership: LoyaltyMembership? = null,

            @SerializedName("companyName")
            val companyName: String?,

            @SerializedName("companyNumber")
            val companyNumber: String?,

            @SerializedName("dateOfBirth")
            val dateOfBirth: String?,

            @SerializedName("email")
            val email: String? = null,

            @SerializedName("loyaltyMembership")
            val loyaltyMembership: GciLoyaltyMembership? = null,

            @SerializedName("createMembershipCard")
            val createMembershipCard: Boolean? = null
        )
    }

    companion object {
        /**
         * Sent as the "type" value of every body built here.
         */
        private const val TYPE = "customerUpdate"

        /**
         * Only id is required and every other argument defaults to null. Unless the Gson instance
         * is set to serialize nulls, null fields are left out, so the body names just the fields
         * that were passed.
         */
        fun create(
            id: String,
            honorificPrefix: String? = null,
            givenName: String? = null,
            familyName: String? = null,
            dateOfBirth: String? = null,
            mobileNumber: String? = null,
            mobileCountryDialCode: String? = null,
            phoneNumber: String? = null,
            companyName: String? = null,
            companyNumber: String? = null,
            loyaltySchemeMembership: LoyaltyMembership? = null,
            homeAddress: CustomerAddress? = null,
            email: String? = null,
            loyaltyMembership: GciLoyaltyMembership? = null,
            createMembershipCard: Boolean? = null
        ): CustomerDataRequestBody {
            // Example: create("42", givenName = "Ann") yields AltAttributes with givenName "Ann"
            // and everything else null. create("42", honorificPrefix = "Dr", givenName = "Ann")
            // yields Attributes that also carries "Dr". Both get id "42" and the fixed type.
            return CustomerDataRequestBody(
                data = Data(
                    attributes = if (honorificPrefix == null) {
                        // Chosen only when honorificPrefix is null.
                        Data.AltAttributes(
                            _givenName = givenName,
                            _familyName = familyName,
                            _phoneNumber = phoneNumber,
                            _mobileNumber = mobileNumber,
                            _mobileCountryDialCode = mobileCountryDialCode,
                            _homeAddress = homeAddress,
                            _loyaltySchemeMembership = loyaltySchemeMembership,
                            _companyName = companyName,
                            _companyNumber = companyNumber,
                            _dateOfBirth = dateOfBirth,
                            _email = email,
                            _loyaltyMembership = loyaltyMembership,
                            _createMembershipCard = createMembershipCard
                        )
                    } else {
                        // Taken for any non-null prefix; the remaining arguments pass through
                        // exactly as in the other branch.
                        Data.Attributes(
                            honorificPrefix = honorificPrefix,
                            _givenName = givenName,
                            _familyName = familyName,
                            _phoneNumber = phoneNumber,
                            _mobileNumber = mobileNumber,
                            _mobileCountryDialCode = mobileCountryDialCode,
                            _homeAddress = homeAddress,
                            _loyaltySchemeMembership = loyaltySchemeMembership,
                            _companyName = companyName,
                            _companyNumber = companyNumber,
                            _dateOfBirth = dateOfBirth,
                            _email = email,
                            _loyaltyMembership = loyaltyMembership,
                            _createMembershipCard = createMembershipCard
                        )
                    },
                    id = id
                )
            )
        }
    }
}
