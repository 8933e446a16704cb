/*
 * Declares one callback, consoleLog, which implementers receive text through for logging.
 */
package com.brabelia.mobilesdk

interface ProgramScriptBridge {
    fun consoleLog(text: String)
}
