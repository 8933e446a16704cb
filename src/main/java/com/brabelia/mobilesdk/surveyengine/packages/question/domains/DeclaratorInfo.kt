/*
 * Copies table id, texts and specifiers from the JSON form when built; label, entries, kind and
 * child items are filled in later and start empty or NORMAL.
 */
package com.brabelia.mobilesdk.surveyengine.packages.question.domains

import com.brabelia.mobilesdk.surveyengine.DataType

internal class DeclaratorInfo(jsonInfo: DeclaratorJsonInfo) {

    @JvmField var label: String = ""

    // Ids of the loops the declarator is qualified by, outermost first.
    var entries: List<String> = ArrayList()

    var kind = DataType.NORMAL

    val tableId = jsonInfo.tableId

    val title = jsonInfo.title

    val text = jsonInfo.text

    val instruction = jsonInfo.instruction

    @JvmField val specifiers = jsonInfo.specifiers

    var childItems: List<DeclaratorMemberInfo> = ArrayList()
}
