/*
 * Builds a java.lang.reflect.Proxy fake of an interface; when a calls list is given, each call,
 * equals, hashCode and toString included, is recorded first as its name plus comma-joined
 * arguments in parentheses, or the bare name if there are none.
 */
package product

import java.lang.reflect.Proxy

/** An interface whose named methods answer from the map; every other method gives its type's zero. */
@Suppress("UNCHECKED_CAST")
fun <T> fake(type: Class<T>, answers: Map<String, Any?> = emptyMap(), calls: MutableList<String>? = null): T =
    Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        calls?.add(method.name + (args?.joinToString(",", "(", ")") ?: ""))
        when {
            method.name == "equals" -> proxy === args?.get(0)
            method.name == "hashCode" -> System.identityHashCode(proxy)
            method.name == "toString" -> "fake " + type.simpleName
            answers.containsKey(method.name) -> answers[method.name]
            // A proxy that returns null for a primitive return type throws, so these four
            // primitives get zero values.
            method.returnType == Boolean::class.javaPrimitiveType -> false
            method.returnType == Int::class.javaPrimitiveType -> 0
            method.returnType == Long::class.javaPrimitiveType -> 0L
            method.returnType == Double::class.javaPrimitiveType -> 0.0
            else -> null
        }
    } as T
