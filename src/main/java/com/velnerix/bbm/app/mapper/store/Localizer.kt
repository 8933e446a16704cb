package com.velnerix.bbm.app.mapper.store

/** Looks a string up by resource id with its format arguments (AppModule4 passes Context::getString). */
typealias Localizer = (Int, Array<out Any?>) -> String
