package com.velnerix.bbm.app.domain.usecase.basket;

import com.velnerix.bbm.app.domain.model.PromotionType;

import app.async.cancel.Cancelable2;

public interface PromotionSelectionUseCase extends Cancelable2 {

    void selectPromotion(String code, String basketId, PromotionType promotionType, PromotionSelectionCallback promotionSelectionCallback);

    /**
     * A removed promotion is reported as its own outcome, apart from an error.
     */
    public interface PromotionSelectionCallback {
        void onPromotionError();

        void onPromotionNetworkError();

        void onPromotionRemoved();
    }
}
