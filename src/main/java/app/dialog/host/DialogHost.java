/*
 * Declares one method for showing a ConfigurableDialog, plus a static helper that resolves an
 * omitted list argument before delegating to that method.
 */
package app.dialog.host;

import androidx.fragment.app.FragmentManager;

import com.velnerix.bbm.app.dialog.ConfigurableDialog;

import java.util.ArrayList;

public interface DialogHost {

    abstract class DialogHostDefaults {

        // Bit 4 of mask marks the list argument as omitted, so it defaults to null.
        public static ConfigurableDialog showConfigurableDialog(DialogHost defaultImpl,
                FragmentManager fragmentManager, ConfigurableDialog.DialogType dialogType,
                ArrayList arrayList, int mask, Object marker) {
            // A non-null marker means a super call with default arguments was requested, which
            // this helper refuses by throwing.
            if(marker != null) {
                throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: showConfigurableDialog");
            }else {
                // For example, mask 4 or 5 sends null, while mask 0 or 3 forwards arrayList
                // unchanged.
                return defaultImpl.showConfigurableDialog(fragmentManager, dialogType, (mask & 4) != 0 ? null : arrayList);
            }
        }
    }

    ConfigurableDialog showConfigurableDialog(FragmentManager fragmentManager,
            ConfigurableDialog.DialogType type, ArrayList list);
}
