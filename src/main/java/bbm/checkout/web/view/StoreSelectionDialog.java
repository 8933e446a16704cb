/*
 * Shows an alert with a single-choice list built from a map whose keys are the labels shown and
 * whose values are the ids reported back. configureBuilder checks the entry that matches the
 * preselected value and records that entry's value, so getSelectedOption has an answer even if the
 * user taps nothing. Each tap replaces the recorded value.
 */
package bbm.checkout.web.view;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

import com.velnerix.bbm.app.dialog.BaseAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import views.ResourceIds;
import resources.ResourceLayouts;

/**
 * A dialog box that prompts the user to select one of the given options.
 */
public class StoreSelectionDialog extends BaseAlertDialog {

    private Map options;
    private String selectedOption;
    private String selectedValue;

    public StoreSelectionDialog(
            Context context,
            Integer templateId,
            String message,
            String firstButtonText,
            String secondButtonText,
            Map options,
            String selected
    ) {
        super(context, templateId, message, firstButtonText, secondButtonText, false);
        this.options = options;
        this.selectedValue = selected;
        // Options and selectedValue are set before build() so that anything build() triggers can
        // read them.
        build();
    }

    private void onOptionSelected(List values, DialogInterface dialog, int which) {
        selectedOption = (String) values.get(which);
    }

    @Override
    protected void configureBuilder(AlertDialog.Builder builder) {
        if (builder == null) return;
        if (options == null || options.isEmpty()) return;
        String[] selectionData = (String[]) options.keySet()
                .toArray(new String[options.keySet().size()]);
        int numberOfItems = selectionData.length;
        if (numberOfItems <= 0) return;

        List values = new ArrayList(options.values());

        // Labels and values are paired by position, which relies on the map's keySet and values
        // iterating in the same order. Example: values [s1, s2] with selected s2 give index 1, and
        // a null or absent selected gives 0.
        int index = selectedValue == null ? 0 : values.indexOf(selectedValue);
        index = index < 0 ? 0 : index;
        selectedOption = (String) values.get(index);

        builder.setSingleChoiceItems(
                new ArrayAdapter<>(
                        getContext(),
                        ResourceLayouts.itemLayout,
                        ResourceIds.itemText,
                        selectionData
                ),
                index,
                (dialog, which) -> StoreSelectionDialog.this.onOptionSelected(values, dialog, which)
        );
    }

    /**
     * Returns null when there were no options to show.
     */
    public String getSelectedOption() {
        return selectedOption;
    }
}
