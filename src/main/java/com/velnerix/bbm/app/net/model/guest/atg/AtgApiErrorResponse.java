/*
 * Fills the error list for BaseErrorResponse from the JSON errors array as AtgError objects.
 * getErrors returns null when the array is absent.
 */
package com.velnerix.bbm.app.net.model.guest.atg;

import com.google.gson.annotations.SerializedName;
import com.velnerix.bbm.app.net.model.guest.AtgError;
import com.velnerix.bbm.app.net.model.guest.BaseErrorResponse;

import java.util.List;

public class AtgApiErrorResponse extends BaseErrorResponse {

  @SerializedName("errors")
  private List<AtgError> errors;

  @Override
  public List<AtgError> getErrors() {
    return errors;
  }
}
