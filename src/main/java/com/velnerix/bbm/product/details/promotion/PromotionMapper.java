package com.velnerix.bbm.product.details.promotion;

import e.e_2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Turns a promotions response into Promotion objects and drops those whose isEmpty reports true.
 */
public class PromotionMapper {

    public e_2<List<Promotion>> mapPromotions(PromotionsResponse response) {
        return e_2.a(response.getData())
                .c(this::mapProductData);
    }

    private e_2 mapProductData(PromotionsResponse.ProductData productData) {
        return e_2.a(productData.getPromotions())
                .c(promotionMapper())
                .b(this::isValid)
                .h();
    }

    private Boolean isValid(Promotion promotion) {
        return !promotion.isEmpty();
    }

    private e.c.e_2<PromotionsResponse.ProductData.ProductAttributes.ResponsePromotion, e_2<? extends Promotion>> promotionMapper() {
        return this::mapPromotion;
    }

    private e_2 mapPromotion(PromotionsResponse.ProductData.ProductAttributes.ResponsePromotion responsePromotion) {
        try {
            return e_2.a(new Promotion(responsePromotion.getText(), parseDate(responsePromotion.getStartDate()),  parseDate(responsePromotion.getEndDate())));
        } catch (ParseException e) {
            return e_2.a(e);
        }
    }

    private Date parseDate(String dateString) throws ParseException {
        // A missing date maps to null. A new SimpleDateFormat is made per call because instances
        // are not thread-safe. 'Z' is matched as a literal character.
        if (dateString == null) { return null; }
        else { return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(dateString); }
    }
}
