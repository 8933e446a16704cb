package com.velnerix.bbm.app

import org.junit.runner.notification.RunListener

/**
 * The test JVM's default handler for a failure on a background thread: it prints it, as the JVM
 * does when there is none. Crashlytics, which each test's app installs over the default, hands
 * failures on to it, and without one ends the process (and with it the test run). Named in the
 * pom's surefire configuration.
 */
class UncaughtExceptionPrinter : RunListener() {
    init {
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("Exception in thread \"${thread.name}\"")
            e.printStackTrace()
        }
    }
}
