/*
 * Takes the local basket and a function that builds the remote basket observable, and returns an
 * observable of the synchronised basket.
 */
package com.velnerix.bbm.app.domain.usecase.synchronisation;

import com.velnerix.bbm.app.domain.model.basket.Basket;

import kotlin.jvm.functions.Function0;

import rx.Observable;

public interface BasketSynchroniser {
    Observable<Basket> synchronise(Basket localBasket, Function0<Observable<Basket>> remoteBasketObs);
}
