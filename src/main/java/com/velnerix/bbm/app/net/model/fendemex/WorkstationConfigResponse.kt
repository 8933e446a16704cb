/*
 * Gson model classes for the JSON body of a workstation-detail response. The nested data classes
 * follow the JSON nesting: the root wrapper holds CNFGGetWorkstationDetailResponse, which holds
 * one WorkstationDetail, which holds a group, profile details and a block of named profile
 * settings. Each setting in that block uses the same Type shape. Gson matches fields by their
 * @SerializedName strings, not by the Kotlin property names. There is no logic or shared state
 * here, only data read once from a response.
 */
package com.velnerix.bbm.app.net.model.fendemex

import com.google.gson.annotations.SerializedName

/**
 * Root of the parsed body: the JSON object has one top-level key, and its value is the detail
 * wrapper below.
 */
data class WorkstationConfigResponse(
    @SerializedName("CNFGGetWorkstationDetailResponse")
    val cNFGGetWorkstationDetailResponse: CNFGGetWorkstationDetailResponse
) {
    /**
     * Middle layer: holds exactly one WorkstationDetail under the WorkstationDetail key.
     */
    data class CNFGGetWorkstationDetailResponse(
        @SerializedName("WorkstationDetail")
        val workstationDetail: WorkstationDetail
    ) {
        /**
         * Fields keep their JSON types as declared. IsCashManagementExcluded and
         * TerminalStatusCode stay raw strings, with no Boolean or enum conversion, so callers
         * compare text. WorkstationNumber and SafeID are read as Int.
         */
        data class WorkstationDetail(
            @SerializedName("WorkstationID")
            val workstationID: String,
            @SerializedName("WorkstationProfileDetails")
            val workstationProfileDetails: WorkstationProfileDetails,
            @SerializedName("WorkstationNumber")
            val workstationNumber: Int,
            @SerializedName("IsCashManagementExcluded")
            val isCashManagementExcluded: String,
            @SerializedName("SafeID")
            val safeID: Int,
            @SerializedName("TerminalStatusCode")
            val terminalStatusCode: String,
            @SerializedName("WorkstationGroup")
            val workstationGroup: WorkstationGroup,
            @SerializedName("DeviceAddress")
            val deviceAddress: String,
            @SerializedName("TypeCode")
            val typeCode: String,
            @SerializedName("LoginType")
            val loginType: String,
        ) {
            /**
             * A group record carries its own ID and ParentWorkstationGroupID, so groups can be
             * linked to a parent by ID, not by nesting.
             */
            data class WorkstationGroup(
                @SerializedName("WorkstationGroupID")
                val workstationGroupID: Int,
                @SerializedName("ParentWorkstationGroupID")
                val parentWorkstationGroupID: Int,
                @SerializedName("Name")
                val name: String
            )

            /**
             * Pairs a profile's numeric ID and description with its block of settings.
             */
            data class WorkstationProfileDetails(
                @SerializedName("ProfileID")
                val profileID: Int,
                @SerializedName("ProfileDesc")
                val profileDesc: String,
                @SerializedName("WorkstationProfileData")
                val workstationProfileData: WorkstationProfileData
            )

            /**
             * Every property here has the same Type shape, so readers handle all settings the same
             * way. Each JSON key must match its serialized string exactly as spelled, while the
             * Kotlin property names may differ freely.
             */
            data class WorkstationProfileData(
                @SerializedName("SECURITY_MONITOR_TYPE")
                val securityMonitorType: Type,
                @SerializedName("RECEIPT_PRINTER_ADDRESS")
                val receiptPrintAddress: Type,
                @SerializedName("OPERATOR_DISPLAY_TYPE")
                val operatorDisplayType: Type,
                @SerializedName("OPERATOR_SCEEN_TYPE")
                val operatorScreenType: Type,
                @SerializedName("CASH_DRAWER_TYPE")
                val cashDrawerType: Type,
                @SerializedName("SIGNATURE_CAPTURE_DEVICE_TYPE")
                val signatureCaptureDeviceType: Type,
                @SerializedName("TRANSACTION_TYPE")
                val transactionType: Type,
                @SerializedName("DOCUMENT_PRINTER_TYPE")
                val documentPrinterType: Type,
                @SerializedName("POST_CODE_INTERVAL")
                val postcodeInternal: Type,
                @SerializedName("AUDIT_PRINTER_TYPE")
                val auditPrinterType: Type,
                @SerializedName("DEPLOYMENT_TYPE")
                val deploymentType: Type,
                @SerializedName("SCANNER_TYPE")
                val scannerType: Type,
                @SerializedName("KEYBOARD_TYPE")
                val keyboardType: Type,
                @SerializedName("MICR_READER_TYPE")
                val micrReaderType: Type,
                @SerializedName("POST_CODE")
                val postcode: Type,
                @SerializedName("CUSTOMER_DISPLAY_TYPE")
                val customerDisplayType: Type,
                @SerializedName("SCALES_TYPE")
                val scalesType: Type,
                @SerializedName("WS_OFFLINE_STATUS_CHECK_INTERVAL")
                val wsOfflineStatusCheckInterval: Type,
                @SerializedName("LABEL_PRINTER_TYPE")
                val labelPrintType: Type,
                @SerializedName("PED_TYPE")
                val pedType: Type,
                @SerializedName("RECEIPT_PRINTER_TYPE")
                val receiptPrinterType: Type,
            )

            /**
             * One setting entry. Value is a list, so a setting can carry any number of strings,
             * including none. SeqPriority is stored as given, and nothing here sorts by it.
             */
            data class Type(
                @SerializedName("Name")
                val name: String,
                @SerializedName("Description")
                val description: String,
                @SerializedName("Value")
                val value: List<String>,
                @SerializedName("SeqPriority")
                val seqPriority: Int
            )
        }
    }
}
