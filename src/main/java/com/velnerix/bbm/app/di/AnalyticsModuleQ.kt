package com.velnerix.bbm.app.di

import dagger.Provides
import app.storage.PreferencesManager
import localstate.ScanAndGoLocalState as FendeMexLocalState

class AnalyticsModuleQ {
    /**
     * Unscoped, so each injection site gets a new FendeMexLocalState over the given
     * PreferencesManager.
     */
    @Provides
    fun provideRepository(preferencesManager: PreferencesManager): FendeMexLocalState {
        return FendeMexLocalState(preferencesManager)
    }
}
