package com.velnerix.bbm.product.details.promotion;

import com.velnerix.bbm.product.details.promotions.model.Promotion;

import rx.Observable;
import rx.functions.Func1;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Turns a promotions response into Promotion objects and drops those whose isEmpty reports true.
 */
public class PromotionMapper {

    public Observable<List<Promotion>> mapPromotions(PromotionsResponse response) {
        return Observable.from(response.getData())
                .flatMap(this::mapProductData);
    }

    private Observable<List<Promotion>> mapProductData(PromotionsResponse.ProductData productData) {
        // A product whose attributes have no promotions key has none to map.
        return Observable.from(productData.getPromotions() != null ? productData.getPromotions() : Collections.emptyList())
                .flatMap(promotionMapper())
                .filter(this::isValid)
                .toList();
    }

    private Boolean isValid(Promotion promotion) {
        return !promotion.isEmpty();
    }

    private Func1<PromotionsResponse.ProductData.ProductAttributes.ResponsePromotion, Observable<? extends Promotion>> promotionMapper() {
        return this::mapPromotion;
    }

    private Observable<Promotion> mapPromotion(PromotionsResponse.ProductData.ProductAttributes.ResponsePromotion responsePromotion) {
        try {
            return Observable.just(new Promotion(responsePromotion.getText(), parseDate(responsePromotion.getStartDate()),  parseDate(responsePromotion.getEndDate())));
        } catch (ParseException e) {
            return Observable.error(e);
        }
    }

    private Date parseDate(String dateString) throws ParseException {
        // A missing date maps to null. A new SimpleDateFormat is made per call because instances
        // are not thread-safe. 'Z' is matched as a literal character, so the zone is set to UTC.
        if (dateString == null) { return null; }
        else { SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"); format.setTimeZone(TimeZone.getTimeZone("UTC")); return format.parse(dateString); }
    }
}
