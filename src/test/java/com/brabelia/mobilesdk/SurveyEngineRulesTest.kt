/*
 * Checks single rules of the survey engine, each test building only the pieces it needs. The rules
 * are: how serialized state actions choose their class, UTC formatting for a token expiry,
 * template filling, the call stack's text form, and running a block call through the registered
 * action runners.
 */
package com.brabelia.mobilesdk

import com.brabelia.mobilesdk.core.framework.StateActionInfoDeserializer
import com.brabelia.mobilesdk.core.framework.extmodules.wrapDate
import com.brabelia.mobilesdk.surveyengine.ActionType
import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.SurveyEngineModule
import com.brabelia.mobilesdk.surveyengine.managers.TemplateRenderer
import com.brabelia.mobilesdk.surveyengine.packages.SectionInfo
import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.StatePackageInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.DefaultActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.JumpActionInfo
import com.brabelia.mobilesdk.surveyengine.runner.RunnerState
import com.brabelia.mobilesdk.surveyengine.runner.StateActionRunners
import com.brabelia.mobilesdk.surveyengine.runner.stacks.StateStack
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

class SurveyEngineRulesTest {
    /**
     * Registers the deserializer that reads an action's "t" code and chooses the StateActionInfo
     * subclass.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(StateActionInfo::class.java, StateActionInfoDeserializer())
        .create()

    @Test
    fun stateActionCodeSelectsItsActionClass() {
        val action = gson.fromJson("{\"t\":${ActionType.JMP.code}}", StateActionInfo::class.java)
        assertTrue(action is JumpActionInfo)
        assertEquals(ActionType.JMP, action.type)
    }

    @Test
    fun actionWithoutOwnClassFallsBackToDefault() {
        // START has no class of its own, so it maps to DefaultActionInfo but keeps its type.
        val action = gson.fromJson("{\"t\":${ActionType.START.code}}", StateActionInfo::class.java)
        assertTrue(action is DefaultActionInfo)
        assertEquals(ActionType.START, action.type)
    }

    @Test
    fun tokenExpiryIsUtcTextAfterAddingMinutes() {
        // Epoch zero plus 45 minutes, formatted in UTC with a Z suffix.
        assertEquals("1970-01-01T00:45:00Z", wrapDate(wrapDate(Date(0)).plusMinutes(45)).format())
    }

    @Test
    fun aTemplateThatBeginsWithAKeyFillsIt() {
        val render = TemplateRenderer(EngineSession(SurveyEngineModule()))
        // A key between carets is replaced by its substitution, even at the very start of the
        // text.
        render.source = "^MAX_SIZE^ characters at most"
        render.substitutions["MAX_SIZE"] = "10"
        assertEquals("10 characters at most", render.render())
    }

    @Test
    fun callStackTopIsPeekedWithOrWithoutLoopContext() {
        val stack = StateStack()
        // An empty stack peeks as the empty string.
        assertEquals("", stack.peek(false))
        stack.deserialize("7;c5:L1,2")
        // After deserializing, the first ';'-separated entry is on top.
        assertEquals("7", stack.peek(false))
        stack.stack.push("c5:L1,2")
        // Without loop context, peek drops everything from the colon on.
        assertEquals("c5", stack.peek(false))
        assertEquals("c5:L1,2", stack.peek(true))
    }

    @Test
    fun aSavedCallStackIsRestoredWithTheSameTop() {
        val stack = StateStack()
        stack.stack.push("3")
        stack.stack.push("5:L1,2")
        // A serialize and deserialize round trip must give the entries back in reverse push order
        // when popped.
        stack.deserialize(stack.serialize(true))
        assertEquals("5:L1,2", stack.stack.pop())
        assertEquals("3", stack.stack.pop())
    }

    @Test
    fun aCalledBlockReturnsToItsReturnState() {
        val session = EngineSession(SurveyEngineModule())
        // Section B has to exist in the package for the block call to find it.
        session.statePackage = StatePackageInfo(listOf(SectionInfo().apply { name = "B"; states = listOf(6) }), mapOf())
        val state = RunnerState(-1)
        // Each action is deserialized and run in order by the runner for its type, all three
        // sharing one session and state; the block call's retId, 42, is where the state is
        // expected to end.
        for (action in listOf("{\"t\":0}", "{\"t\":6,\"blockType\":0,\"blockName\":\"B\",\"retId\":42}", "{\"t\":7}")) {
            val info = gson.fromJson(action, StateActionInfo::class.java)
            StateActionRunners.actionRunners[info.type]!!.run(session, state, info)
        }
        assertEquals(42, state.state)
    }
}
