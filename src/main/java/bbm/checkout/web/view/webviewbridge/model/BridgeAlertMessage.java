/*
 * Bridge message whose JSON "payload" is mapped to a BridgeAlert; getAlert returns null if it was
 * absent.
 */
package bbm.checkout.web.view.webviewbridge.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class BridgeAlertMessage extends BridgeMessage {

    @SerializedName("payload")
  private BridgeAlert alert;

    @Nullable
  public BridgeAlert getAlert() {
    return alert;
  }
}
