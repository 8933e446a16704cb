package com.velnerix.bbm.app.repository;

import rx.Observable;

/**
 * Three separate loads; the interface fixes no order between them.
 */
public interface CheckoutSource {

    Observable loadFirst();
    Observable loadSecond();
    Observable loadThird();
}
