package com.velnerix.bbm.app.logging;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The Logger that writes to Crashlytics: messages to its log, throwables as non-fatal reports;
 * flush() sends the reports not yet sent.
 */
public class CrashlyticsReporter implements Logger {
  @Override
  public void logMessage(String message) {
    FirebaseCrashlytics.getInstance().log(message);
  }

  @Override
  public void logError(Throwable throwable) {
    FirebaseCrashlytics.getInstance().recordException(throwable);
  }

  @Override
  public void flush() {
    FirebaseCrashlytics.getInstance().sendUnsentReports();
  }
}
