/*
 * Subclasses Gson's TypeToken so that its captured type is Any.
 */
package com.velnerix.bbm.app.utils

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<kotlin.Any>()
