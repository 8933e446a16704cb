/*
 * Wraps an ExpressionObject as a Rhino host object, so that survey scripts can read its answer,
 * labels and categories, store a new answer, and test its argument kinds through the methods and
 * properties marked @JSFunction and @JSGetter. Most members forward straight to exprObj. set()
 * first unwraps and converts script values, then turns what storeValue returns back into a string.
 * Usable instances are built with an ExpressionObject and a scope, and load() must then run before
 * a script sees them, as item() and exprObjValues() do. The functions that throw
 * UnsupportedFunctionException make any script call to them fail at once.
 */
package com.brabelia.mobilesdk.scripting.surveyengine.rhino.objects

import com.brabelia.mobilesdk.core.exceptions.FunctionArgumentsException
import com.brabelia.mobilesdk.core.exceptions.UnsupportedFunctionException
import com.brabelia.mobilesdk.exts.buildText
import com.brabelia.mobilesdk.scripting.surveyengine.common.exprobjs.ExpressionObject
import com.brabelia.mobilesdk.surveyengine.ArgumentKind
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.mozilla.javascript.NativeArray
import org.mozilla.javascript.NativeJavaObject
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.ScriptableObject
import org.mozilla.javascript.Undefined
import org.mozilla.javascript.annotations.JSConstructor
import org.mozilla.javascript.annotations.JSFunction
import org.mozilla.javascript.annotations.JSGetter

@Suppress("unused")
internal class RhinoExprObj : ScriptableObject {
    /**
     * load() looks up the prototype under this name and getClassName() reports it, so it must
     * match the name the class is registered under in the scope.
     */
    private val className = "ExprObj"
    private lateinit var exprObj: ExpressionObject
    private lateinit var scope: Scriptable

    @JSConstructor
    constructor()

    constructor(exprObj: ExpressionObject, scope: Scriptable) {
        this.exprObj = exprObj
        this.scope = scope
    }

    /**
     * Takes no arguments and only throws UnsupportedFunctionException carrying exprObj and a
     * function name, as do day, diff, isNearBy, isect, latitude, longitude, month, toDate, union
     * and year below.
     */
    @Suppress("UNUSED_PARAMETER")
    @JSFunction fun datestring(): String {
        throw UnsupportedFunctionException(exprObj, "dateString")
    }

    @Suppress("UNUSED_PARAMETER")
    @JSFunction fun day(): Int {
        throw UnsupportedFunctionException(exprObj, "day")
    }

    @Suppress("UNUSED_PARAMETER")
    @JSFunction fun diff(): String {
        throw UnsupportedFunctionException(exprObj, "diff")
    }

    /**
     * The declarator's instruction is run through buildText with the engine's page manager and
     * pending state code, the same way text() handles the declarator's text.
     */
    @JSFunction fun instruction(): String {
        val engine = exprObj.engineContext
        return exprObj.declarator.instruction.buildText(engine.pageManager, engine.pendingStateCode)
    }

    @Suppress("UNUSED_PARAMETER")
    @JSFunction fun isNearBy(): Boolean {
        throw UnsupportedFunctionException(exprObj, "isNearBy")
    }

    @Suppress("UNUSED_PARAMETER")
    @JSFunction fun isect(): String {
        throw UnsupportedFunctionException(exprObj, "isect")
    }

    /**
     * Returns the declarator's label as stored, without the buildText step that text() and
     * instruction() apply.
     */
    @JSFunction fun label(): String {
        val engine = exprObj.engineContext
        return exprObj.declarator.label
    }

    @Suppress("UNUSED_PARAMETER")
    @JSFunction fun latitude(): Double {
        throw UnsupportedFunctionException(exprObj, "latitude")
    }

    @Suppress("UNUSED_PARAMETER")
    @JSFunction fun longitude(): Double {
        throw UnsupportedFunctionException(exprObj, "longitude")
    }

    @Suppress("UNUSED_PARAMETER")
    @JSFunction fun month(): Int {
        throw UnsupportedFunctionException(exprObj, "month")
    }

    // Formats a date as an ISO-8601 timestamp in UTC.
    private fun formatUtcDate(value: Date): String {
        val timeZone = TimeZone.getTimeZone("UTC")
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
        // Setting the zone makes the literal 'Z' accurate; without it the wall time of the default
        // zone would be printed. For example, Date(0) formats as 1970-01-01T00:00:00Z.
        format.timeZone = timeZone
        return format.format(value)
    }

    /**
     * Stores a script value into exprObj and returns the stored result as a string, or null when
     * nothing is returned or the result is not a String, Date, Int or Double.
     */
    @JSFunction fun set(value: Any?): String? {
        // Undefined (no argument given) returns null without storing anything, while an explicit
        // null is stored as a null String.
        if (Undefined.isUndefined(value)) { return null }
        if (value == null) {
            return exprObj.storeValue(String::class.java, null) as String?
        }
        // Java objects passed back into the script arrive wrapped in NativeJavaObject, so they are
        // unwrapped before their type is checked.
        val unwrappedValue = if (value is NativeJavaObject) {
            value.unwrap()
        } else {
            value
        }

        return when (unwrappedValue) {
            is String -> {
                exprObj.storeValue(String::class.java, unwrappedValue) as String?
            }
            is Int -> {
                // Whatever storeValue returns is turned into text: strings are passed through,
                // dates become UTC timestamps, and numbers use toString. For example, a stored Int
                // 7 yields "7".
                when (val out = exprObj.storeValue(Int::class.java, unwrappedValue)) {
                    is String -> out
                    is Date -> formatUtcDate(out)
                    is Int -> out.toString()
                    is Double -> out.toString()
                    else -> null
                }
            }
            is Double -> {
                // Whole-number doubles are stored as Int. A script 3.0 goes through
                // storeValue(Int, 3) and returns "3", while 2.5 stays a Double and returns "2.5".
                if (unwrappedValue % 1.0 == 0.0) {
                    when (val out = exprObj.storeValue(Int::class.java, unwrappedValue.toInt())) {
                        is String -> out
                        is Date -> formatUtcDate(out)
                        is Int -> out.toString()
                        is Double -> out.toString()
                        else -> null
                    }
                } else {
                    when (val out = exprObj.storeValue(Double::class.java, unwrappedValue)) {
                        is String -> out
                        is Date -> formatUtcDate(out)
                        is Int -> out.toString()
                        is Double -> out.toString()
                        else -> null
                    }
                }
            }
            is Boolean -> {
                when (val out = exprObj.storeValue(Boolean::class.java, unwrappedValue)) {
                    is String -> out
                    is Date -> formatUtcDate(out)
                    is Int -> out.toString()
                    is Double -> out.toString()
                    else -> null
                }
            }
            is List<*> -> {
                // A list must start with a String, so an empty list or one that starts with a
                // number throws. Every element is then stored as its toString, and the result is
                // always null.
                if (unwrappedValue.firstOrNull() !is String) { throw FunctionArgumentsException("set", unwrappedValue) }
                exprObj.setStringValues(unwrappedValue.map { it.toString() })
                return null
            }
            else -> throw FunctionArgumentsException("set", listOf(value.toString()))
        }
    }

    @JSFunction fun text(): String {
        val engine = exprObj.engineContext
        return exprObj.declarator.text.buildText(engine.pageManager, engine.pendingStateCode)
    }

    @Suppress("UNUSED_PARAMETER")
    @JSFunction fun toDate(): Date {
        throw UnsupportedFunctionException(exprObj, "toDate")
    }

    /**
     * doubleValue is NaN when there is no numeric answer. That case throws here, whereas
     * toNumber() returns NaN as it is.
     */
    @JSFunction fun toDecimal(): Double {
        val value = exprObj.doubleValue
        if (value.isNaN()) {
            throw FunctionArgumentsException(
                exprObj, "toDecimal function cannot be " +
                    "called on not answered question or question with not numeric answer"
            )
        }
        return value
    }

    @JSFunction fun toInt(): Int {
        val value = exprObj.doubleValue
        if (value.isNaN()) {
            throw FunctionArgumentsException(
                exprObj, "toInt function cannot be called " +
                    "on not answered question or question with not numeric answer"
            )
        }
        // Kotlin's toInt truncates toward zero, so 3.9 gives 3 and -3.9 gives -3.
        return value.toInt()
    }

    @Suppress("UNUSED_PARAMETER")
    @JSFunction fun union(): String {
        throw UnsupportedFunctionException(exprObj, "union")
    }

    @Suppress("UNUSED_PARAMETER")
    @JSFunction fun year(): Int {
        throw UnsupportedFunctionException(exprObj, "year")
    }

    /**
     * Writes the values into the caller's array at indices 0 onward and returns that same array.
     * Entries at higher indices survive, so a 5-element array given 2 values keeps its old entries
     * at indices 2 to 4.
     */
    private fun<T> combineArray(array: NativeArray, values: List<T>): NativeArray {
        values.forEachIndexed { index, it ->
            ScriptableObject.putProperty(array, index, it)
        }
        return array
    }

    @JSFunction
    fun between(lowerbound: Double, upperBound: Double): Boolean {
        // The arguments are passed in the order given: lower bound, then upper bound.
        return exprObj.isBetween(lowerbound, upperBound)
    }

    /**
     * Script property BOOL, like CODED, DATE, GEO and the other upper-case getters, reports
     * whether exprObj accepts that ArgumentKind.
     */
    @JSGetter("BOOL") fun bool(): Boolean {
        return exprObj.accepts(ArgumentKind.BOOL)
    }

    @JSGetter("CODED") fun coded(): Boolean {
        return exprObj.accepts(ArgumentKind.CODED)
    }

    @JSGetter("COMPOUND") fun compound(): Boolean {
        return exprObj.accepts(ArgumentKind.COMPOUND)
    }

    @JSGetter("DATE") fun date(): Boolean {
        return exprObj.accepts(ArgumentKind.DATE)
    }

    @JSGetter("DICHOTOMY") fun dichotomy(): Boolean {
        return exprObj.accepts(ArgumentKind.DICHOTOMY)
    }

    @JSFunction
    fun exprObjAll(args: NativeArray): Boolean {
        // Only the first element decides the mode. With a String first, every element is compared
        // as a string, and any other first element returns false without consulting exprObj.
        if (args.isEmpty()) {
            throw FunctionArgumentsException(exprObj, "all has no arguments")
        }
        val first = args[0]
        if (first is String) {
            return exprObj.allStringsMatch(args.map { it.toString() })
        }
        return false
    }

    @JSFunction
    fun exprObjAny(args: NativeArray): Boolean {
        if (args.isEmpty()) {
            throw FunctionArgumentsException(exprObj, "any has no arguments")
        }

        // With a number first, every element is cast to Double, so a later non-number element
        // throws ClassCastException. A first element that is neither a String nor a Double returns
        // false.
        return when (args[0]) {
            is String -> exprObj.anyStringMatch(args.map { it.toString() })
            is Double -> exprObj.anyDoubleMatch(args.map { it as Double })
            else -> false
        }
    }

    @JSFunction fun exprObjCategories(array: NativeArray): NativeArray {
        return combineArray(array, exprObj.categories)
    }

    @JSFunction fun exprObjCategoryLabels(array: NativeArray): NativeArray {
        return combineArray(array, exprObj.categoryLabels)
    }

    @JSFunction fun exprObjDomainLabels(array: NativeArray): NativeArray {
        return combineArray(array, exprObj.domainLabels)
    }

    @JSFunction fun exprObjDomainValues(array: NativeArray): NativeArray {
        return combineArray(array, exprObj.domainValues)
    }

    @JSFunction fun exprObjMembers(array: NativeArray): NativeArray {
        return combineArray(array, exprObj.members)
    }

    /**
     * Works like exprObjAny, but asks exprObj whether none of the given strings or numbers match.
     */
    @JSFunction fun exprObjNone(args: NativeArray): Boolean {
        if (args.isEmpty()) {
            throw FunctionArgumentsException(exprObj, "none has no arguments")
        }
        val first = args[0]
        if (first is String) {
            return exprObj.noneStringMatch(args.map { it.toString() })
        }
        if (first is Double) {
            return exprObj.noneDoubleMatch(args.map { it as Double })
        }
        return false
    }

    @JSFunction fun exprObjToString(): String? {
        return exprObj.displayValue
    }

    @JSFunction fun exprObjValues(array: NativeArray): NativeArray {
        // Each child ExpressionObject gets its own wrapper that shares this scope and is loaded,
        // so scripts can call ExprObj methods on the array elements.
        val values = exprObj.values.map { RhinoExprObj(it, scope).also { obj -> obj.load() } }
        return combineArray(array, values)
    }

    @JSGetter("EXTERNAL") fun external(): Boolean {
        return exprObj.accepts(ArgumentKind.EXTERNAL)
    }

    @JSGetter("GEO") fun geo(): Boolean {
        return exprObj.accepts(ArgumentKind.GEO)
    }

    override fun getClassName(): String {
        return className
    }

    @JSFunction fun get(): String? {
        return exprObj.stringValue
    }

    @JSFunction fun getType(): String {
        return exprObj.typeName
    }

    @JSFunction fun inc(code: String): Boolean {
        return exprObj.isIncluded(code)
    }

    /**
     * Returns null when no item has that code. Otherwise the item is returned as a loaded wrapper
     * with the same scope.
     */
    @JSFunction fun item(code: String): RhinoExprObj? {
        val item = exprObj.getItemByCode(code)
        if (item != null) {
            val obj = RhinoExprObj(item, scope)
            obj.load()
            return obj
        }
        return null
    }

    /**
     * Must run after the two-argument constructor and before the object reaches a script. It sets
     * the parent scope and the prototype registered as "ExprObj", from which the script finds this
     * class's functions.
     */
    fun load() {
        parentScope = scope
        prototype = getClassPrototype(scope, className)
    }

    @JSGetter("NUMERIC") fun numeric(): Boolean {
        return exprObj.accepts(ArgumentKind.NUMERIC)
    }

    @JSGetter("OPEN") fun open(): Boolean {
        return exprObj.accepts(ArgumentKind.OPEN)
    }

    /**
     * Overrides ScriptableObject.size, so both Java callers and scripts get exprObj.size rather
     * than the number of script properties on this object.
     */
    @JSFunction override fun size(): Int {
        return exprObj.size
    }

    /**
     * True whenever exprObj reports a value, regardless of what that value is.
     */
    @JSFunction fun toBoolean(): Boolean {
        return exprObj.hasValue()
    }

    @JSFunction fun toNumber(): Double {
        return exprObj.doubleValue
    }

    /**
     * Unlike exprObjToString, this never returns null: a missing display value becomes "".
     */
    override fun toString(): String {
        return exprObj.displayValue ?: ""
    }

    @JSFunction fun value(): String? {
        return exprObj.value
    }

    /**
     * With no argument (null or undefined), this returns the current value label. Otherwise the
     * argument is read as text, parsed as a double and truncated, so "2.7" selects index 2, and
     * non-numeric text throws NumberFormatException.
     */
    @JSFunction fun valueLabel(value: Any?): String? {
        return if (value == null || Undefined.isUndefined(value)) {
            exprObj.valueLabel
        } else {
            if (value is NativeJavaObject) {
                exprObj.getValueLabelAt(value.unwrap().toString().toDouble().toInt())
            } else {
                exprObj.getValueLabelAt(value.toString().toDouble().toInt())
            }
        }
    }
}
