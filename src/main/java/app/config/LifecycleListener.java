/*
 * Declares six no-argument void callbacks that an implementing class must supply; it holds no
 * state or call order of its own.
 */
package app.config;

public interface LifecycleListener {
    void onItemSelected();

    void showEmptyState();

    void onBackPressed2();

    void onDestroyView2();

    void onResume3();

    void onCancel();
}
