/*
 * Supplies the fixed menu categories, taking each title from string resources and pairing it with
 * a link.
 */
package com.velnerix.bbm.app.di

import android.content.Context
import com.grapplemobile.bqclub.R
import com.velnerix.bbm.app.domain.model.categories.Category
import dagger.Provides

class ResourceModule {
    @Provides
    fun provideCategories(context: Context): List<Category> {
        val ideasAdvice = context.resources.getString(R.string.Menu_ideas_advice)
        val contactUs = context.resources.getString(R.string.contact_us)
        val loyalty = context.resources.getString(R.string.Menu_loyalty)
        // Only the loyalty entry uses a full URL and passes true; the other two are site paths and
        // pass false.
        return listOf(
            Category.createStatic(ideasAdvice, "/ideas-advice/1.hroot", false),
            Category.createStatic(contactUs, "/customer-support/contact-us", false),
            Category.createStatic(loyalty, "https://www.shop.example/loyaltyclub/", true)
        )
    }
}
