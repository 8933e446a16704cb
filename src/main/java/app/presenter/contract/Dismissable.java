/*
 * Single-method contract for anything that can be dismissed.
 */
package app.presenter.contract;

public interface Dismissable {
    void dismiss();
}
