/*
 * Records, per request key, when a feed was last requested and how that request ended.
 */
package com.torreria.internal.data;

import java.util.Date;

public class FeedRequestEntity {
  public enum Status {
    SUCCESS,
    ERROR,
    EMPTY
  }

  private final String requestKey;

  private Date lastRequestDate;

  private Status status;

  public String getRequestKey() {
    return requestKey;
  }

  public Date getLastRequestDate() {
    return lastRequestDate;
  }

  public void setLastRequestDate(Date date) {
    lastRequestDate = date;
  }

  public Status getStatus() {
    return status;
  }

  public void setStatus(Status status) {
    this.status = status;
  }

  /**
   * A new entity has a null last request date and EMPTY status until the setters change them.
   */
  public FeedRequestEntity(String requestKey) {
    this.requestKey = requestKey;
    this.status = Status.EMPTY;
  }
}
