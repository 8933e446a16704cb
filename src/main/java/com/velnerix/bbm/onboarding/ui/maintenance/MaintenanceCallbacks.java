/*
 * Callbacks for maintenance screen events: a message, retry, dismiss, and three that each carry
 * two strings.
 */
package com.velnerix.bbm.onboarding.ui.maintenance;

public interface MaintenanceCallbacks {
  void onMessage(String message);
  void onRetry();
  void onDismiss();
  void onNavigate(String screen, String title);
  void onAction(String uri, String product);
  void onLink(String uri, String title);
}
