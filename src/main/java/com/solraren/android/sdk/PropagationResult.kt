package com.solraren.android.sdk

import com.solraren.android.common.features.logging.Logger

/**
 * Result of one rule of the chain that decides whether session replay runs: [EVALUATE] hands on
 * to the next rule, [PROPAGATE_STOP] ends the chain with replay off.
 */
enum class PropagationResult {
    EVALUATE,
    PROPAGATE_STOP;

    /**
     * Evaluates [rule] only while the chain is still evaluating; a stopped chain stays stopped and
     * the rule is skipped.
     */
    fun withRuleEvaluation(ruleName: String, rule: () -> PropagationResult): PropagationResult {
        if (this != EVALUATE) return this
        val result = rule()
        if (result == PROPAGATE_STOP) LOGGER.d("Session replay stopped by $ruleName")
        return result
    }

    private companion object {
        val LOGGER = Logger("PropagationResult")
    }
}
