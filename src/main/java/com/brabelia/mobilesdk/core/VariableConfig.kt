/*
 * Parses the bundled variable asset once at construction; a missing asset or a result that is not
 * a VariableInfo throws immediately.
 */
package com.brabelia.mobilesdk.core

import com.brabelia.mobilesdk.core.framework.extmodules.ExtModuleFactory
import com.brabelia.mobilesdk.core.infos.VariableInfo

class VariableConfig(fileService: FileService) {
    val variableInfo: VariableInfo = ExtModuleFactory.create(fileService.readVariableAsset()).parseVariableInfo() as VariableInfo
}
