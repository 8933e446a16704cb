package com.brabelia.mobilesdk.surveyengine

import com.google.gson.annotations.SerializedName

/**
 * Type of one state action in a survey state package; code is the package's "t" value.
 * Packages hold the number; Gson reads it through the serialized names.
 */
enum class ActionType(val code: Int) {
    @SerializedName("0") START(0),
    @SerializedName("1") STOP(1),
    @SerializedName("2") EXIT(2),
    @SerializedName("3") STATUS(3),
    @SerializedName("4") JMP(4),
    @SerializedName("5") S_JMP(5),
    @SerializedName("6") CALLBLOCK(6),
    @SerializedName("7") PROC_RET(7),
    @SerializedName("8") SCRIPT(8),
    @SerializedName("9") DISPLAY(9),
    @SerializedName("10") PRE_PROC(10),
    @SerializedName("11") STORE(11),
    @SerializedName("12") C_REQ(12),
    @SerializedName("13") ERR_JMP(13),
    @SerializedName("14") CND(14),
    @SerializedName("15") DIRECTIVE(15),
    @SerializedName("16") C_NUM(16),
    @SerializedName("17") C_RG(17),
    @SerializedName("18") C_SIZE(18),
    @SerializedName("19") CHECK_XSS_SAFE(19),
    @SerializedName("20") CONTROL_MULTI_ITEMS_SELECTED(20),
    @SerializedName("21") LOOP(21),
    @SerializedName("22") V_SCRIPT(22)
}
