/*
 * Small collection checks: containsAllItems returns true when given no items, and isNotNullOrEmpty
 * returns false for a null receiver.
 */
package com.velnerix.bbm.extension

fun <T> List<T>.containsAllItems(vararg items: T): Boolean = containsAll(items.asList())

fun Collection<Any?>?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()
