/*
 * Contract for a status text that can be shown, read, set or cleared.
 */
package bbm.browse.view;

public interface StatusView {
    void clearStatus();

    String getText();

    void setText(String str);

    void showStatus(String str);
}
