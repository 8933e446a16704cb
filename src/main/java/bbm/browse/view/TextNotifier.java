/*
 * Contract to push a text, with a callback for text changes.
 */
package bbm.browse.view;

public interface TextNotifier {

    public interface TextNotifierCallback {
        void onTextChanged(String str);
    }

    void notifyText(String str);
}
