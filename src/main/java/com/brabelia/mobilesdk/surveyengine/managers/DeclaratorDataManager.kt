package com.brabelia.mobilesdk.surveyengine.managers

import com.brabelia.mobilesdk.surveyengine.data.store.SurveyDataStore
import com.brabelia.mobilesdk.surveyengine.data.store.SurveyDataStoreImpl
import com.brabelia.mobilesdk.surveyengine.packages.question.domains.DeclaratorInfo

/**
 * Handles the "declarator" data that is used for loops.
 */
internal class DeclaratorDataManager(store: SurveyDataStoreImpl) : EngineContextHolder() {

    val store: SurveyDataStore = store
    val memoryStore = SurveyDataStoreImpl()

    /**
     * With label "age", tableId 3, entries [L1] and args ["2"], this gives "age_3,L1=2". The args
     * need at least as many items as entries, or indexing throws.
     */
    private fun buildKey(declarator: DeclaratorInfo, loopQualifyArgs: List<String>): String {
        var declaratorCode = declarator.label + "_" + declarator.tableId

        for ((index, value) in declarator.entries.withIndex()) {
            declaratorCode += ",$value=${loopQualifyArgs[index]}"
        }

        return declaratorCode
    }

    /**
     * Retrieves the value associated with declarator.
     * If declarators has looping questions, then information required to calculate the address is passed via loopQualifyArgs
     */
    fun <T> getValue(type: Class<T>, declarator: DeclaratorInfo, loopQualifyArgs: List<String>): T? {
        // If the loop entries array is not empty, then the loop arguments are required to parse the address
        val loopArgs = engineContext.errorManager.resolveLoopArgs(declarator.entries, loopQualifyArgs)

        // Specifier flag 0x20 keeps the value in the in-memory store
        return if ((declarator.specifiers and 0x20) != 0) {
            memoryStore.get(type, declarator.label)
        } else {
            val key = buildKey(declarator, loopArgs)
            store.get(type, key)
        }
    }

    fun setValue(declarator: DeclaratorInfo, value: String?) {
        setValueWithArgs(declarator, arrayListOf(), value)
    }

    /**
     * Set declarator value. Optional argument loopQualifyArgs if declarator has loop entries
     */
    fun setValueWithArgs(declarator: DeclaratorInfo, loopQualifyArgs: List<String>, value: String?) {
        // Every write clears the page manager's declaratorCache before storing.
        engineContext.pageManager.declaratorCache = linkedMapOf()

        val loopArgs = engineContext.errorManager.resolveLoopArgs(declarator.entries, loopQualifyArgs)

        // Must match the flag test in getValue, or values are written to one store and read from
        // the other.
        if ((declarator.specifiers and 0x20) != 0) {
            memoryStore.set(declarator.label, value)
        } else {
            val key = buildKey(declarator, loopArgs)
            store.set(key, value)
        }
    }
}
