package com.brabelia.mobilesdk.surveyengine.packages.question.domains

import com.brabelia.mobilesdk.surveyengine.DataType

/**
 * Reads the lateinit lists of jsonInfo here, so construction throws if any is missing.
 */
internal class DeclaratorInfo(jsonInfo: DeclaratorJsonInfo) {

    var label: String = ""

    private var entries: ArrayList<Any> = ArrayList()

    private var kind = DataType.NORMAL

    val tableId = jsonInfo.tableId

    val title = jsonInfo.title

    val text = jsonInfo.text

    val instruction = jsonInfo.instruction

    private val specifiers = jsonInfo.specifiers

    private var childItems = ArrayList<Any>()
}
