/*
 * Runs survey scripts in a Rhino JavaScript engine and exposes the current survey session to them.
 * load must run first: it enters a Rhino context, stores the session in the companion, builds the
 * global scope, installs host classes and a JavaScript prelude, then evaluates the generator code.
 * run and runResult each enter a fresh context, evaluate against that same scope and exit in
 * finally. Script calls reach the companion functions through the RhinoExecutor global, and those
 * functions read the session from engineContext. Because scope and engineContext live in the
 * companion, every instance shares them.
 */
package com.brabelia.mobilesdk.scripting.surveyengine.rhino

import android.util.Log
import com.brabelia.mobilesdk.SurveySDK
import com.brabelia.mobilesdk.TriggerSDK
import com.brabelia.mobilesdk.core.exceptions.FunctionArgumentsException
import com.brabelia.mobilesdk.scripting.surveyengine.ScriptExecutor
import com.brabelia.mobilesdk.scripting.surveyengine.common.exprobjs.ExpressionObject
import com.brabelia.mobilesdk.scripting.surveyengine.rhino.objects.RhinoExprObj
import com.brabelia.mobilesdk.scripting.surveyengine.rhino.objects.RhinoRequestQueryStringObj
import com.brabelia.mobilesdk.scripting.surveyengine.rhino.objects.RhinoSdkDeviceInfoObj
import com.brabelia.mobilesdk.scripting.surveyengine.rhino.objects.RhinoSdkInfoObj
import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.packages.question.DefaultQuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.LoopItem
import com.brabelia.mobilesdk.utils.Flags
import com.brabelia.mobilesdk.utils.WeakRefDelegate
import com.brabelia.mobilesdk.utils.joinWithSpace
import com.brabelia.mobilesdk.utils.logException
import java.util.Locale
import org.mozilla.javascript.Context
import org.mozilla.javascript.JavaScriptException
import org.mozilla.javascript.NativeArray
import org.mozilla.javascript.NativeJavaObject
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.ScriptableObject
import org.mozilla.javascript.Undefined
import org.mozilla.javascript.WrappedException

internal class RhinoExecutor : ScriptExecutor {
    /**
     * Reassigned by each entry point and only usable between getContext and the matching
     * Context.exit.
     */
    private lateinit var rhinoContext: Context

    companion object {
        /**
         * Shared global scope; run or runResult before any load throws
         * UninitializedPropertyAccessException because the property is lateinit.
         */
        lateinit var scope: Scriptable
        /**
         * Every companion accessor dereferences this with !!, so a script call made while no
         * session is set throws NullPointerException.
         */
        var engineContext: EngineSession? by WeakRefDelegate(null)

        /**
         * Marked unused because it is only reached from script code; the prefixed log line appears
         * only in strict mode, while the bridge receives the raw text whenever it is set.
         */
        @Suppress("unused")
        fun consoleLog(text: String) {
            val msg = "Survey Console: $text"
            if (Flags.strict) Log.d("MobileSDK", joinWithSpace("\u26a1\ufe0f", msg))
            SurveySDK.scriptBridge?.consoleLog(text)
        }

        @Suppress("unused")
        fun getCustomData(key: String): String? {
            return engineContext!!.valueManager.store.get(String::class.java, key)
        }

        @Suppress("unused")
        fun getForm(nativeArgs: NativeArray): RhinoExprObj? {
            val args = ArrayList<String>(10)
            for (arg in nativeArgs) args.add("$arg")
            // f() with no arguments is rejected before any session lookup.
            if (args.isEmpty()) {
                throw FunctionArgumentsException("f()", args)
            }
            val validationManager = engineContext!!.validationManager
            var questionName = args.first()
            // The map is keyed by lowercase names, so "q1" resolves to the stored spelling;
            // unknown names pass through as typed.
            if (validationManager.questionMap.containsKey(questionName.lowercase(Locale.getDefault()))) {
                questionName = validationManager.questionMap[questionName.lowercase(Locale.getDefault())]!!
            }

            var loopQualifyArgs = mutableListOf<String>()
            if (args.size > 1) {
                loopQualifyArgs = args.drop(1).toMutableList()
            }
            val pageManager = engineContext!!.pageManager
            val key = if (loopQualifyArgs.isEmpty()) questionName else "$questionName%${
            loopQualifyArgs.joinToString(
                "%"
            )
            }"
            var expressionObject: ExpressionObject? = null
            // The key is built from the explicit arguments only, before the loop-history fallback
            // below.
            expressionObject = if (pageManager.declaratorCache.containsKey(key)) {
                pageManager.declaratorCache[key]
            } else {
                try {
                    val ctx = pageManager.engineContext
                    // With no explicit qualifiers, the innermost loop arguments from the history
                    // are used.
                    if (loopQualifyArgs.isEmpty() && ctx.errorManager.loopArgStacks.loopHistory.size > 0) {
                        loopQualifyArgs =
                            (ctx.errorManager.loopArgStacks.loopHistory.peek() ?: mutableListOf<String>())
                    }
                    val item = ctx.validationManager.getQuestionItem(questionName)
                    // Loop items use their declarator and default items their root declarator; any
                    // other item type throws and ends in the catch below.
                    val declarator = if (item is LoopItem) {
                        item.declarator
                    } else if (item is DefaultQuestionItem) {
                        item.rootDeclarator
                    } else {
                        throw FunctionArgumentsException("Not support ExprObj: ${questionName}")
                    }
                    pageManager.createDeclarator(item, declarator, loopQualifyArgs)
                } catch (e: Exception) {
                    e.logException()
                    null
                }
            }

            if (expressionObject != null) {
                // load() runs before the wrapper is handed back to the script.
                return RhinoExprObj(expressionObject, scope).also { it.load() }
            }
            return null
        }

        @Suppress("unused")
        fun getRespondentValue(id: String): String? {
            return engineContext!!.variableManager.store.get(String::class.java, id)
        }

        @Suppress("unused")
        fun getStatus(): String {
            // Throws NullPointerException if no "status" value has been stored.
            return engineContext!!.dataManager.store.get(String::class.java, "status")!!
        }

        @Suppress("unused")
        fun setRespondentValue(id: String, value: String) {
            // The ids respid, sid and rowguid are refused in any letter case.
            if (id.lowercase(Locale.getDefault()) == "respid" || id.lowercase(Locale.getDefault()) == "sid" || id.lowercase(Locale.getDefault()) == "rowguid") {
                throw FunctionArgumentsException("Respondent value is not accessible: ${id}")
            }
            return engineContext!!.variableManager.store.set(id, value)
        }

        @Suppress("unused")
        fun getRequestQueryStringObj(): RhinoRequestQueryStringObj {
            val obj = RhinoRequestQueryStringObj()
            obj.setEngineContext(engineContext!!)
            return obj
        }

        @Suppress("unused")
        fun getSurveyChannel(): String {
            // GetSurveyChannel() will always return 'SDK' in SDK surveys.
            return "SDK"
        }

        @Suppress("unused")
        fun notifyAppFeedback(arg: Any?) {
            val values = mutableMapOf<String, String>()
            // Only map-like arguments contribute entries, and keys and values are stringified;
            // undefined or any other value still sends an empty map.
            if (!Undefined.isUndefined(arg)) {
                if (arg is Map<*, *>) {
                    arg.entries.forEach { (k, v) -> values["$k"] = "$v" }
                }
            }
            TriggerSDK.notifyAppFeedback(values)
        }

        @Suppress("unused")
        fun notifyEvent(event: String, arg: Any?) {
            val values = mutableMapOf<String, String>()
            if (!Undefined.isUndefined(arg)) {
                if (arg is Map<*, *>) {
                    arg.entries.forEach { (k, v) -> values["$k"] = "$v" }
                }
            }
            TriggerSDK.notifyEvent(event, values)
        }
    }

    @Suppress("StringLiteralDuplication")
    private fun getContext(): Context {
        val ctx = Context.enter()
        // Level -1 runs scripts in Rhino's interpreter instead of compiling them to JVM bytecode,
        // which Android cannot load at runtime.
        ctx.optimizationLevel = -1
        return ctx
    }

    private fun map() {
        // Publishes the companion object as the global RhinoExecutor that every prelude function
        // calls into.
        val wrappedExecutor = Context.javaToJS(RhinoExecutor.Companion, scope)
        ScriptableObject.putProperty(scope, "RhinoExecutor", wrappedExecutor)
        // Registers the host classes as unsealed with inheritance mapping; the prelude below
        // relies on RhinoExprObj being visible as ExprObj.
        ScriptableObject.defineClass(scope, RhinoExprObj::class.java, false, true)
        ScriptableObject.defineClass(scope, RhinoSdkInfoObj::class.java, false, true)
        ScriptableObject.defineClass(scope, RhinoSdkDeviceInfoObj::class.java, false, true)
        ScriptableObject.defineClass(scope, RhinoRequestQueryStringObj::class.java, false, true)
        // The prelude adds console.log, ExprObj helpers that forward their arguments as plain JS
        // arrays, global wrappers for the companion functions, Request.QueryString and a
        // TriggerSDK object; these run once per load.
        rhinoContext.evaluateString(
            scope, """
            var console = { log: function(message) { RhinoExecutor.consoleLog(message) } }

            ExprObj.prototype.toString = function() { return this.exprObjToString() }
            ExprObj.prototype.any = function() { return this.exprObjAny([].slice.call(arguments)) }
            ExprObj.prototype.all = function() { return this.exprObjAll([].slice.call(arguments)) }
            ExprObj.prototype.none = function() { return this.exprObjNone([].slice.call(arguments)) }
            ExprObj.prototype.members = function() { return this.exprObjMembers([]) }

            // passing an array to the functions from JS end because creating a NativeArray object and passing it in
            // back to JS doesn't work and cause basic Array functions to not work.
            ExprObj.prototype.domainValues = function() { return this.exprObjDomainValues([]) }
            ExprObj.prototype.domainLabels = function() { return this.exprObjDomainLabels([]) }
            ExprObj.prototype.categories = function() { return this.exprObjCategories([]) }
            ExprObj.prototype.categoryLabels = function() { return this.exprObjCategoryLabels([]) }
            ExprObj.prototype.values = function() { return this.exprObjValues([]) }

            function f() {
                return RhinoExecutor.getForm([].slice.call(arguments))
            }

            function GetSurveyChannel() {
                return RhinoExecutor.getSurveyChannel()
            }

            function GetRespondentValue(id) {
                return RhinoExecutor.getRespondentValue(id)
            }

            function SetRespondentValue(id, value) {
                return RhinoExecutor.setRespondentValue(id, value)
            }

            function GetCustomData(key) {
                return RhinoExecutor.getCustomData(key)
            }

            var Request = {
                QueryString: RhinoExecutor.getRequestQueryStringObj()
            }

            function GetStatus() {
                return RhinoExecutor.getStatus();
            }

            function __TriggerSDK() { }

            __TriggerSDK.prototype.notifyEvent = function(eventName, data) {
                return RhinoExecutor.notifyEvent(eventName, data);
            }

            __TriggerSDK.prototype.notifyAppFeedback = function(data) {
                return RhinoExecutor.notifyAppFeedback(data);
            }

            var TriggerSDK = new __TriggerSDK()
        """.trimIndent(), "rhinoExtensions", 1, null
        )
    }

    /**
     * The session must be stored before map, because the prelude's Request definition calls
     * getRequestQueryStringObj, which dereferences engineContext.
     */
    override fun load(engineContext: EngineSession, generatorCode: String) {
        rhinoContext = getContext()
        try {
            RhinoExecutor.engineContext = engineContext
            // Replaces any earlier scope, so definitions from a previous load are dropped.
            scope = rhinoContext.initStandardObjects()
            this.map()
            rhinoContext.evaluateString(
                scope, """
                    String.prototype.ToLower = function () { return this.toLowerCase() };
                """.trimIndent(), "extensions", 1, null
            )

            // Generator code is evaluated last, so it can use the prelude functions and the
            // ToLower extension.
            rhinoContext.evaluateString(scope, generatorCode, "generatorCode", 0, null)
        } finally {
            // Balances Context.enter from getContext even when evaluation throws.
            Context.exit()
        }
    }

    /**
     * A script throw becomes FunctionArgumentsException with its cause; a Java exception raised
     * inside a host call is unwrapped and rethrown unchanged; any other failure becomes
     * FunctionArgumentsException carrying only the message.
     */
    override fun run(script: String) {
        rhinoContext = getContext()
        try {
            rhinoContext.evaluateString(scope, script, "run", 1, null)
        } catch (e: JavaScriptException) {
            e.logException()
            throw FunctionArgumentsException(e.localizedMessage ?: "", e)
        } catch (e: WrappedException) {
            val t = e.wrappedException
            if (Flags.strict) Log.e("MobileSDK", "\u26a1\ufe0f\u203c\ufe0f", t)
            throw t
        } catch (e: Exception) {
            e.logException()
            throw FunctionArgumentsException(e.localizedMessage ?: "")
        } finally {
            Context.exit()
        }
    }

    /**
     * The "Unable to convert" throw sits inside the try, so the generic catch logs it and rethrows
     * it as a new FunctionArgumentsException with the same message. The cast to T is unchecked and
     * relies on canConvert.
     */
    override fun <T> runResult(type: Class<T>, script: String): T {
        rhinoContext = getContext()
        try {
            val res = rhinoContext.evaluateString(scope, script, "runResult", 1, null)
            if (NativeJavaObject.canConvert(res, type)) {
                return Context.jsToJava(res, type) as T
            }
            throw FunctionArgumentsException("Unable to convert")
        } catch (e: JavaScriptException) {
            e.logException()
            throw FunctionArgumentsException(e.localizedMessage ?: "", e)
        } catch (e: WrappedException) {
            val t = e.wrappedException
            if (Flags.strict) Log.e("MobileSDK", "\u26a1\ufe0f\u203c\ufe0f", t)
            throw t
        } catch (e: Exception) {
            e.logException()
            throw FunctionArgumentsException(e.localizedMessage ?: "", e)
        } finally {
            Context.exit()
        }
    }
}
