/*
 * Gson-mapped alert payload from the web view bridge, holding a title, messages, button texts,
 * selectable options and a default selection id, all nullable. Option is a nested title/id pair,
 * and getSelectionItemToSelectionIdMap turns the options array into an ordered title-to-id map.
 */
package bbm.checkout.web.view.webviewbridge.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Map;

public class BridgeAlert {
    @Nullable
    @SerializedName("confirmButtonText")
    private String confirmButtonText;
    @Nullable
    @SerializedName("cancelButtonText")
    private String cancelButtonText;
    @Nullable
    @SerializedName("title")
    private String title;
    @Nullable
    @SerializedName("messages")
    private String[] messages;
    @Nullable
    @SerializedName("options")
    private Option[] options;
    @Nullable
    @SerializedName("defaultSelectedId")
    private String defaultSelectedId;

    /**
     * Returns null when options is missing or empty, otherwise a LinkedHashMap in array order. A
     * repeated title keeps its first position but takes the last id, so [(A,1),(B,2),(A,3)] gives
     * {A=3, B=2}.
     */
    @Nullable
    public Map<String, String> getSelectionItemToSelectionIdMap() {
        if(options != null && options.length > 0) {
            Map<String, String> optionTitleToIdMap = new LinkedHashMap<>();
            for (int optionPosition = 0; optionPosition < options.length; optionPosition++) {
                optionTitleToIdMap.put(
                    options[optionPosition].getTitle(),
                    options[optionPosition].getId()
                );
            }
            return optionTitleToIdMap;
        }
        return null;
    }

    @Nullable
    public String getCancelButtonText() {
        return cancelButtonText;
    }

    @Nullable
    public String getConfirmButtonText() {
        return confirmButtonText;
    }

    @Nullable
    public String getDefaultSelectedId() {
        return defaultSelectedId;
    }

    @Nullable
    public String[] getMessages() {
        return messages;
    }

    @Nullable
    public Option[] getOptions() {
        return options;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    /**
     * Title and id of one choice; getSelectionItemToSelectionIdMap uses the title as the map key
     * and the id as the value.
     */
    public class Option {
        @SerializedName("title")
        private String title;
        @SerializedName("id")
        private String id;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
