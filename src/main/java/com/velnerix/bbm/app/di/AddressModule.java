/*
 * Supplies the StoreCoordinatesFormatter binding by building a StoreAddressFormatter;
 * AddressUseCaseFactory calls this provider.
 */
package com.velnerix.bbm.app.di;

import dagger.Provides;

import org.jetbrains.annotations.NotNull;

import com.velnerix.bbm.app.domain.usecase.address.StoreAddressFormatter;
import com.velnerix.bbm.app.domain.usecase.address.StoreCoordinatesFormatter;

public final class AddressModule {

    @NotNull
    @Provides
    public final StoreCoordinatesFormatter provideAddressUseCase() {
        // A new instance is built on every call, so injections never share one.
        return new StoreAddressFormatter();
    }

}
