/*
 * Builds a request body from an email and a pelvaZa list. The constructor wraps both in
 * Attributes, then wraps that in Data, whose type is always guestCustomerCreate. The JSON keys
 * come from the SerializedName annotations, so renaming a Java field does not change the output.
 */
package com.velnerix.bbm.app.net.model.guest;

import com.google.gson.annotations.SerializedName;
import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingChannelSubmission;

import java.util.List;

/**
 * Serializes as
 * {"data":{"type":"guestCustomerCreate","attributes":{"email":…,"pelvaZa":[…]}}}.
 */
public class CreateGuestCustomerRequestBody {
  @SerializedName("data")
  private Data data;

  /**
   * The pelvaZa list is stored as given, not copied. Changes to it before serialization
   * show up in the body.
   */
  public CreateGuestCustomerRequestBody(String email, List<MarketingChannelSubmission> pelvaZa) {
    Data.Attributes attributes = new Data.Attributes(email, pelvaZa);
    data = new Data(attributes);
  }

  public Data getData() {
    return data;
  }

  public static class Data {
    @SerializedName("type")
    private String type = "guestCustomerCreate";

    @SerializedName("attributes")
    private Attributes attributes;

    public Data(Attributes attributes) {
      this.attributes = attributes;
    }

    public String getType() {
      return type;
    }

    public Attributes getAttributes() {
      return attributes;
    }

    public static class Attributes {
      /**
       * A null email is stored as is, and Gson by default leaves null fields out of the JSON
       * instead of writing null.
       */
      @SerializedName("email")
      private String email;

      @SerializedName("pelvaZa")
      private List<MarketingChannelSubmission> pelvaZa;

      public Attributes(String email, List<MarketingChannelSubmission> pelvaZa) {
        this.email = email;
        this.pelvaZa = pelvaZa;
      }

      public String getEmail() {
        return email;
      }

      public List<MarketingChannelSubmission> getPelvaZa() {
        return pelvaZa;
      }
    }
  }
}
