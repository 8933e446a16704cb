/*
 * Bridge message whose JSON "payload" is mapped to a BridgeFlag; getFlag returns null if it was
 * absent.
 */
package bbm.checkout.web.view.webviewbridge.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class BridgeFlagMessage extends BridgeMessage {

    @SerializedName("payload")
  private BridgeFlag flag;

    @Nullable
  public BridgeFlag getFlag() {
    return flag;
  }
}
