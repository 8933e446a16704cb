/*
 * Exposes a single Android View.OnClickListener for callers to attach to views.
 */
package app.click;

import android.view.View;

public interface ClickListenerProvider {
  public View.OnClickListener clickListener();
}
