/*
 * Callback contract that receives a new width and height as ints, plus dismissal and readiness
 * signals.
 */
package app.config;

public interface SizeListener {
    void onSizeChanged(int width, int height);

    void onDismiss();

    void onReady();
}
