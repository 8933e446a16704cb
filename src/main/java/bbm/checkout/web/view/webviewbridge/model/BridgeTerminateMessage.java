/*
 * Bridge message whose "payload" maps to BridgeUserCredentials; the field is @Nullable but the
 * getter has no annotation, so callers must check for null.
 */
package bbm.checkout.web.view.webviewbridge.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class BridgeTerminateMessage extends BridgeMessage{
  @SerializedName("payload")
  @Nullable
  private BridgeUserCredentials userCredentials;

  public BridgeUserCredentials getUserCredentials() {
    return userCredentials;
  }
}
