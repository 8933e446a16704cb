/*
 * Models the JSON body Gson writes to validate a one-time passcode. The nested data, attributes
 * and flowInfo classes mirror the wire keys, and the companion factory fills them all in one call.
 */
package com.velnerix.bbm.app.net.model.forgottenpassword

import com.google.gson.annotations.SerializedName

data class ValidatePasscodeRequestBody(
  @SerializedName("data")
  val data: Data
) {
  data class Data(
    @SerializedName("attributes")
    val attributes: Attributes,
    @SerializedName("type")
    val type: String
  ) {
    data class Attributes(
      @SerializedName("flowInfo")
      val flowInfo: FlowInfo,
      @SerializedName("oneTimePasscode")
      val oneTimePasscode: String
    ) {
      data class FlowInfo(
        @SerializedName("flowId")
        val flowId: String
      )
    }
  }

  companion object {
    private const val REQUEST_TYPE = "customerPasscodeInfo"
    /**
     * Builds the whole tree so callers pass only two strings; create("f1", "123456") serializes as
     * data.attributes.flowInfo.flowId "f1", data.attributes.oneTimePasscode "123456" and data.type
     * "customerPasscodeInfo".
     */
    fun create(flowId: String, oneTimePasscode: String): ValidatePasscodeRequestBody {
      return ValidatePasscodeRequestBody(
        data = Data(
          attributes = Data.Attributes(
            flowInfo = Data.Attributes.FlowInfo(flowId = flowId),
            oneTimePasscode = oneTimePasscode
          ),
          type = REQUEST_TYPE
        )
      )
    }
  }
}
