/*
 * Loads survey question definitions from the installed package for the current session. load must
 * run first: it attaches the session and reads questions/questionMap.json, which maps lowercased
 * question ids to file names. getQuestionItem then reads the question's JSON file, picks the
 * concrete item class from its node type and caches the result under the lowercased id.
 * getLoopItem narrows that result to a LoopItem.
 */
package com.brabelia.mobilesdk.surveyengine.managers

import com.brabelia.mobilesdk.core.CoreContext
import com.brabelia.mobilesdk.core.StringMapTypeToken
import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.core.framework.GsonProvider
import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.QuestionType2
import com.brabelia.mobilesdk.surveyengine.packages.question.DefaultQuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.InfoItem
import com.brabelia.mobilesdk.surveyengine.packages.question.LoopItem
import com.brabelia.mobilesdk.surveyengine.packages.question.NotSupportQuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.QuestionItem
import com.brabelia.mobilesdk.utils.joinWithSpace
import java.io.FileNotFoundException
import java.util.Locale

internal class QuestionLoader : EngineContextHolder() {
    /**
     * Keyed by lowercased question id, and nothing in this class removes entries, so each question
     * file is parsed at most once per loader.
     */
    val loopItemCache = linkedMapOf<String, QuestionItem>()
    val loopCache = linkedMapOf<String, Any>()
    var questionMap: Map<String, String> = mapOf()

    /**
     * Throws SdkException when the question exists but is not a loop item; read and parse failures
     * from getQuestionItem pass through unchanged.
     */
    fun getLoopItem(loopId: String): LoopItem {
        val loopItem = this.getQuestionItem(loopId) as? LoopItem
            ?: throw SdkException("Failed to load loop item: $loopId")

        return loopItem
    }

    fun load(engineContext: EngineSession) {
        this.engineContext = engineContext


        val coreContext = CoreContext.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "CoreContext is not configured. Please configure."))
        val packageService = coreContext.module.packages
        val questionMapUri = packageService.pathService.getPackageUri(engineContext.packageVersion, engineContext.serverId, engineContext.surveyId)
            .buildUpon()
            .appendPath("questions")
            .appendPath("questionMap.json")
            .build()

        val mapType = StringMapTypeToken().getType()
        // A missing map file counts as an empty map, so every id is then used directly as its file
        // name.
        questionMap = try {
            packageService.fileService.readJsonType(mapType, questionMapUri)
        } catch (e: FileNotFoundException) {
            mapOf()
        }
    }

    fun getQuestionItem(questionId: String): QuestionItem {
        if (loopItemCache.containsKey(questionId.lowercase(Locale.getDefault()))) {
            return loopItemCache[questionId.lowercase(Locale.getDefault())]!!
        }

        // Only the map lookup is lowercased, so an unmapped id keeps its original case. For
        // example, "Q1" mapped to "file7" reads questions/file7.json, while an unmapped "Q1" reads
        // questions/Q1.json.
        val fileId = if (questionMap.containsKey(questionId.lowercase(Locale.getDefault()))) {
            questionMap[questionId.lowercase(Locale.getDefault())]!!
        } else {
            questionId
        }


        val coreContext = CoreContext.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "CoreContext is not configured. Please configure."))
        val packageService = coreContext.module.packages
        val questionUri = packageService.pathService.getPackageUri(engineContext.packageVersion, engineContext.serverId, engineContext.surveyId)
            .buildUpon()
            .appendPath("questions")
            .appendPath("${fileId}.json")
            .build()

        val packageJson = packageService.fileService.readText(questionUri)

        // Just get the question details
        val gson = GsonProvider.gson
        // Parses once just to read nodeType, then parses the same text again into the matching
        // class; other node types keep the NotSupportQuestionItem result.
        var loopItem: QuestionItem = gson.fromJson(packageJson, NotSupportQuestionItem::class.java)
        when (loopItem.nodeType) {
            QuestionType2.INFO -> {
                loopItem = gson.fromJson(packageJson, InfoItem::class.java)
            }
            QuestionType2.LOOP -> {
                loopItem = gson.fromJson(packageJson, LoopItem::class.java)
            }
            QuestionType2.OPEN_TEXT, QuestionType2.SINGLE, QuestionType2.MULTI, QuestionType2.NUMERIC -> {
                loopItem = gson.fromJson(packageJson, DefaultQuestionItem::class.java)
            }
            else -> {}
        }

        loopItemCache[questionId.lowercase(Locale.getDefault())] = loopItem

        return loopItem
    }
}
