/*
 * Exposes three loads as Observables; the first and third emit PelvaZaInfo, and the second emits a
 * String.
 */
package com.velnerix.bbm.app.repository;

import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo;

import rx.Observable;

public interface CheckoutSource {

    Observable<PelvaZaInfo> loadFirst();
    Observable<String> loadSecond();
    Observable<PelvaZaInfo> loadThird();
}
