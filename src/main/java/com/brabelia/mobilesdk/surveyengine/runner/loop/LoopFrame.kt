/*
 * Pairs a LoopItem with an index and an optional iteration.
 */
package com.brabelia.mobilesdk.surveyengine.runner.loop

import com.brabelia.mobilesdk.surveyengine.packages.question.LoopItem

internal class LoopFrame(val loopItem: LoopItem, val index: Int, val iteration: Int?)
