package com.velnerix.bbm.product.details.promotions.model;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import rx.Observable;
import rx.functions.Func1;

public class PromotionsMapper {

  /**
   * T and Z are quoted literals, so the trailing Z is matched as text; the parser's time zone is
   * therefore set to UTC explicitly.
   */
  static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

  public Observable<List<Promotion>> mapToPromotions(final PromotionsApiResponse promotionsApiResponse) {
    return Observable.from(promotionsApiResponse.getData())
        // A product whose attributes have no promotions key has none to map.
        .flatMap(data -> Observable.from(data.getPromotions() != null ? data.getPromotions() : Collections.emptyList())
            .flatMap(mapToPromotion())
            // filter out empty promotions
            .filter(this::filterEmptyPromotions)
            .toList()
        );
  }

  private Boolean filterEmptyPromotions(Promotion promotion) {
    return !promotion.isEmpty();
  }

  @NonNull
  private Func1<PromotionsApiResponse.Data.Attributes.ProductPromotions, Observable<Promotion>> mapToPromotion() {
    return productPromotions -> {
      // Func1 cannot throw checked exceptions, so a ParseException from either date is passed to
      // Observable.m instead of escaping the lambda.
      try {
        return Observable.just(
            new Promotion(
                productPromotions.getText(),
                parseDate(productPromotions.getStartDate()),
                parseDate(productPromotions.getEndDate())
            )
        );
      } catch (ParseException e) {
        return Observable.error(e);
      }
    };
  }

  @SuppressLint("SimpleDateFormat")
  private Date parseDate(String date) throws ParseException {
    // A missing start or end date stays null in the Promotion rather than failing the parse.
    if (date == null) {
      return null;
    }
    // A new formatter per call, since SimpleDateFormat keeps mutable state and must not be shared
    // across threads.
    SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    return dateFormat.parse(date);
  }
}
