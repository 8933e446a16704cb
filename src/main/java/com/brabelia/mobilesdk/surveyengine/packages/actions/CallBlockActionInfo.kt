/*
 * Gson-bound action record that names a block by its type and name, and holds the state id read
 * from JSON key retId; that id is 0 when retId is absent.
 */
package com.brabelia.mobilesdk.surveyengine.packages.actions

import com.brabelia.mobilesdk.surveyengine.BlockType
import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo
import com.google.gson.annotations.SerializedName

internal class CallBlockActionInfo: StateActionInfo() {
    @SerializedName("blockType") lateinit var blockType: BlockType
    @SerializedName("blockName") lateinit var blockName: String
    @SerializedName("retId") var returnStateId: Int = 0
}
