// Stand-in for the com.mindera.lodge logging facade under its obfuscated name b_2 (library not
// served by Maven Central): short level names handing on to Logger.
package com.mindera.lodge

object b_2 {
    @JvmStatic fun c(tag: String, message: String) = Logger.debug(tag, message)
    @JvmStatic fun d(tag: String, message: String) = Logger.error(tag, message)
    @JvmStatic fun h(tag: String, message: String) = Logger.info(tag, message)
}
