/*
 * Contract for a progress display with a maximum and a current value.
 */
package bbm.browse.view;

public interface ProgressView {

    public interface ProgressCallback {
        void onStart4(int i);

        void onStop(int i);
    }

    void setMaxProgress(int i);

    void setProgress(int i);
}
