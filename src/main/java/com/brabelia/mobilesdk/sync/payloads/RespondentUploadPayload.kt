/*
 * Respondent upload body made of string maps for respondent, response and control values, plus an
 * optional feedback context and the interview history. No constructor parameter sets RespondentId,
 * ResponseId or InterviewId, so every payload sends 0, 0 and -1 for them.
 */
package com.brabelia.mobilesdk.sync.payloads

import com.google.gson.annotations.SerializedName

class RespondentUploadPayload(
    @SerializedName("RespondentValues")
    private val respondentValues: Map<String, String>,

    @SerializedName("ResponseValues")
    private val responseValues: Map<String, String>,

    @SerializedName("ResponseControlValues")
    private val responseControlValues: Map<String, String>,

    @SerializedName("DigitalFeedbackContext")
    private val digitalFeedbackContext: DigitalFeedbackContextPayload?,

    @SerializedName("InterviewHistory")
    private val interviewHistory: ArrayList<String>
) {
    @SerializedName("RespondentId")
    private val respondentId: Int = 0

    @SerializedName("ResponseId")
    private val responseId: Int = 0

    @SerializedName("InterviewId")
    private val interviewId: Int = -1
}
