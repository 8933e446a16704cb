/*
 * Base bridge message holding the type string and the callback and errorCallback names read from
 * JSON; subclasses add a typed payload field.
 */
package bbm.checkout.web.view.webviewbridge.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class BridgeMessage {
  /**
   * Same string as the serialized name of the type field, so the two must stay in step.
   */
  public static final String TYPE_KEY = "type";

  @SerializedName("type")
  private String type;
  @SerializedName("callback")
  private String callback;
  @SerializedName("errorCallback")
  private String errorCallback;

  @Nullable
  public String getCallback() {
    return callback;
  }

  @Nullable
  public String getErrorCallback() {
    return errorCallback;
  }

  public String getType() {
    return type;
  }
}
