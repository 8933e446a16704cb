/*
 * A single-choice dialog that lists the keys of a map and remembers the value paired with the
 * chosen row. configureBuilder fills the list and sets the initial selection, and each row tap
 * updates selectedValue. buildTitle returns that value for the caller to read after confirmation.
 */
package bbm.checkout.web.view;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

import bbm.checkout.R;
import com.velnerix.bbm.app.dialog.BaseAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectionAlertDialog extends BaseAlertDialog {

    private Map<String, String> values;
    private String selectedKey;
    private String selectedValue;

    public SelectionAlertDialog(final Context context, final Integer theme, final String title, final String message, final String positiveButton, final Map<String, String> values, final String selectedKey) {
        super(context, theme, title, message, positiveButton, false);
        this.values = values;
        this.selectedKey = selectedKey;
        // Called only after values and selectedKey are assigned, because configureBuilder reads
        // both.
        build();
    }

    @Override protected void configureBuilder(AlertDialog.Builder dialogBuilder) {
        if(dialogBuilder != null && values != null && !values.isEmpty()) {
            // Row i shows keys[i] and selects listValues.get(i). The two stay paired as long as
            // the map iterates keySet and values in the same order.
            String[] keys = values.keySet().toArray(new String[values.keySet().size()]);
            if(keys.length > 0) {
                List<String> listValues = new ArrayList<>(values.values());
                // selectedKey is searched among the map's values, and null or no match selects row
                // 0. For example, with Card mapped to c1, Cash mapped to c2 and selectedKey c2,
                // row 1 is checked and selectedValue starts as c2.
                int selectedIndex = selectedKey == null ? 0 : listValues.indexOf(selectedKey);
                if(selectedIndex < 0) {
                    selectedIndex = 0;
                }
                selectedValue = listValues.get(selectedIndex);

                ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.custom_selection_alert_dialog_item, R.id.text, keys);
                dialogBuilder.setSingleChoiceItems(adapter, selectedIndex, (d, w) -> onItemSelected(listValues, d, w));
            }
        }
    }

    private void onItemSelected(final List<String> values, final DialogInterface dialogInterface, final int which) {
        selectedValue = values.get(which);
    }

    /**
     * Returns null when the map was null or empty, since selectedValue is then never set.
     */
    public String buildTitle() {
        return selectedValue;
    }
}
