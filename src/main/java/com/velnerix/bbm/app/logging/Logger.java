/*
 * Logging contract for messages, throwables and a flush step.
 */
package com.velnerix.bbm.app.logging;

public interface Logger {
  void logMessage(String message);
  void logError(Throwable throwable);
  void flush();
}
