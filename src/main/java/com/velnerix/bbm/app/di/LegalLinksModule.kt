package com.velnerix.bbm.app.di

import android.content.Context
import com.grapplemobile.bqclub.R
import app.config2.AccountSettings
import dagger.Provides
import legal.LegalDocument

class LegalLinksModule {

    /**
     * Lists the legal documents: titles resolved from string resources with the given context,
     * paths taken from three AccountSettings fields. Acknowledgements gets no path.
     */
    @Provides
    fun provideLegalLinks(context: Context, appConfig: AccountSettings): List<LegalDocument> = mutableListOf(
        LegalDocument.CookiePolicy(
            title = context.getString(R.string.cookie_policy),
            path = appConfig.shipTo,
        ),
        LegalDocument.PrivacyPolicy(
            title = context.getString(R.string.privacy_policy),
            path = appConfig.homeAddress,
        ),
        LegalDocument.TermsAndConditions(
            title = context.getString(R.string.terms_and_conditions),
            path = appConfig.shippingAddress,
        ),
        LegalDocument.Acknowledgements(
            title = context.getString(R.string.acknowledgements),
        )
    )
}
