/*
 * Cancelable request to apply a promotion code of a given type against a reference, reporting
 * success or an error kind with the type and code. A static helper fills in left-out trailing
 * arguments, and an enum names the error kinds.
 */
package com.velnerix.bbm.app.domain.usecase.basket;

import com.velnerix.bbm.app.domain.model.PromotionType;

import app.async.cancel.Cancelable2;

public interface ApplyDiscountUseCase extends Cancelable2 {

    void executeApplyDiscount(PromotionType promotionType, String code, String reference, ApplyDiscountCallback applyDiscountCallback, String firstOption, String secondOption, String thirdOption);

    public interface ApplyDiscountCallback {
        void onDiscountApplied(PromotionType promotionType, String code);

        void onDiscountError(ApplyDiscountErrorType applyDiscountErrorType, PromotionType promotionType, String code);
    }

    /**
     * Holds the default-argument bridge for executeApplyDiscount, since a Java interface method
     * cannot declare default values itself.
     */
    public abstract class ApplyDiscountUseCaseDefaults {

        // Bits 16, 32 and 64 of the mask mean the last three arguments were left out and default to null
        public static void applyDiscountDefaults(ApplyDiscountUseCase $this, PromotionType promotionType, String code, String reference, ApplyDiscountCallback applyDiscountCallback, String firstOption, String secondOption, String thirdOption, int mask, Object marker) {
            // A non-null marker signals a super call, which this bridge cannot route, so it throws
            // instead.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: executeApplyDiscount");
            }
            // Example: mask 48 sets bits 16 and 32, so firstOption and secondOption become null
            // while thirdOption keeps the value passed.
            if ((mask & 16) != 0) {
                firstOption = null;
            }
            if ((mask & 32) != 0) {
                secondOption = null;
            }
            if ((mask & 64) != 0) {
                thirdOption = null;
            }
            $this.executeApplyDiscount(promotionType, code, reference, applyDiscountCallback, firstOption, secondOption, thirdOption);
        }
    }

    public enum ApplyDiscountErrorType {
        NETWORK,
        HTTP,
        SERVER;

        /**
         * Cached list of the three constants in declaration order.
         */
        private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
}
