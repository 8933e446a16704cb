/*
 * Adds a wrap extension that puts a Date inside a DateWrapper.
 */
package com.brabelia.mobilesdk.core.framework.extmodules

import java.util.Date

fun Date.wrap(): DateWrapper = DateWrapper(this)
