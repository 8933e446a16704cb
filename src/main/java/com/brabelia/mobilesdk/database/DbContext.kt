/*
 * Holds the configured DataModule, with a shared nullable instance that DbContextHolder reads.
 */
package com.brabelia.mobilesdk.database

class DbContext internal constructor(module: DataModule) {
    companion object {
        var instance: DbContext? = null
    }

    val module: DataModule = module
}
