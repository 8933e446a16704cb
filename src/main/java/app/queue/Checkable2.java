/*
 * Declares a two-state item that reports its checked state and flips it.
 */
package app.queue;

public interface Checkable2 {
    boolean isChecked();
    void toggle();
}
