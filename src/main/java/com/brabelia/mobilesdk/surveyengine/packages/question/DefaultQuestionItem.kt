/*
 * Question node built by Gson with a data type, constraints, declarators keyed by id, and loop
 * qualifiers. After parsing, onJsonPostProcess copies each declarator's map key, plus the item's
 * loopQualifiers and dataType, into that declarator and registers it in the engine context's
 * loopCache. GsonProvider.engineContext must therefore be set before parsing. All lookups
 * lowercase the requested id, so a key stored with capitals is never found.
 */
package com.brabelia.mobilesdk.surveyengine.packages.question

import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.core.framework.GsonProvider
import com.brabelia.mobilesdk.core.framework.JsonPostProcessable
import com.brabelia.mobilesdk.surveyengine.ConstraintType2
import com.brabelia.mobilesdk.surveyengine.DataType
import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.ConstraintInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.domains.DeclaratorInfo
import com.google.gson.annotations.SerializedName

internal open class DefaultQuestionItem: QuestionItem(), JsonPostProcessable {
    @SerializedName("maskId") var questionMaskId: Int = 0
    @SerializedName("dt") lateinit var dataType: DataType
    @SerializedName("const") lateinit var constraints: List<ConstraintInfo>
    @SerializedName("decl") lateinit var declarators: MutableMap<String, DeclaratorInfo>
    @SerializedName("lq") lateinit var loopQualifiers: List<String>
    @SerializedName("cleanOnMasking") var cleanOnMasking: Boolean = false

    /**
     * Linear filter that keeps constraint order and returns a new list, which is empty when
     * nothing matches.
     */
    fun getConstraintsByType(type: ConstraintType2): ArrayList<ConstraintInfo> {
        val results = ArrayList<ConstraintInfo>()
        constraints.forEach {
            if (it.type == type) results.add(it)
        }
        return results
    }

    fun hasDeclarator(id: String): Boolean {
        return declarators.containsKey(id.lowercase())
    }

    /**
     * Throws SdkException rather than returning null, so call hasDeclarator first when absence is
     * expected.
     */
    fun findDeclarator(id: String): DeclaratorInfo {
        if (!declarators.containsKey(id.lowercase())) {
            throw SdkException("Cannot find declarator: ${id.lowercase()}")
        }
        return declarators[id.lowercase()]!!
    }

    /**
     * Looks up the declarator keyed by this question's own id, lowercased, and throws SdkException
     * when it is absent.
     */
    val rootDeclarator: DeclaratorInfo get() {
        if (!hasDeclarator(id)) {
            throw SdkException("Cannot find root declarator: ${id.lowercase()}")
        }
        return declarators[id.lowercase()]!!
    }

    /**
     * A nonzero mask id runs the script call runcode_<id>__(), for example runcode_7__() for id 7,
     * and a false result means hidden. A mask id of 0 is never hidden.
     */
    fun isMaskHidden(engineContext: EngineSession): Boolean {
        return if (questionMaskId != 0) {
            val code = "runcode_${questionMaskId}__()"
            !engineContext.pageManager.scriptExecutor.runResult<Boolean>(Boolean::class.java, code)
        } else {
            false
        }
    }

    override fun onJsonPostProcess() {
        declarators.forEach {
            it.value.label = it.key
            it.value.entries = loopQualifiers
            it.value.kind = dataType
            // Non-null assertion, so this throws if no engine context is set while Gson finishes
            // the object.
            val context = GsonProvider.engineContext!!
            context.validationManager.loopCache.put(it.key, it.value)
        }
    }
}
