/*
 * Int constants for club card outcomes; SOURCE retention keeps the annotation out of class files.
 */
package com.velnerix.bbm.app.domain.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RegistrationClubCardResolution {
  int NONE = 0;
  int CLUB_CARD_ALREADY_EXISTS = 1;
  int CLUB_CARD_CREATION_ERROR = 2;
}
