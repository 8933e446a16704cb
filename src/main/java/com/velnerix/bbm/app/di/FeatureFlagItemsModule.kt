/*
 * Builds the ordered list of form field definitions, reading the QuaneTix flag once and passing it
 * to each flag-aware field. When the flag is on, a mandatory phone field is inserted straight
 * after the contact number field.
 */
package com.velnerix.bbm.app.di

import com.grapplemobile.bqclub.R
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import dagger.Provides
import app.field.types.EmailField
import app.field.types.FieldDefinition
import app.field.types.FormField
import app.field.types.PhoneNumberField
import app.field.types.SelectField
import app.field.types.ValidatedField

class FeatureFlagItemsModule {

    @Provides
    fun provideFeatureItems(featureFlagsRepository: FeatureFlagRepository): List<FieldDefinition> {
        val isQuaneTixToggleEnabled = featureFlagsRepository
            .isEnabled(FeatureFlag.QuaneTixToggleView)

        // The default colour is set globally before any field is created, so every field built
        // below picks it up.
        FieldDefinition.setDefaultColor(R.color.bquk_primaryBrand)
        val fields = mutableListOf(
            SelectField.HonorificField(isQuaneTixToggleEnabled),
            FormField.TypedField.SurnameField(),
            FormField.TypedField.ForenameField(),
            PhoneNumberField.ContactNumberField(isQuaneTixToggleEnabled),
            EmailField(isQuaneTixToggleEnabled),
            ValidatedField.DefaultValidatedField(isQuaneTixToggleEnabled),
            ValidatedField.CustomValidatedField(isQuaneTixToggleEnabled),
            FormField.TypedField.DateField(),
            FormField.OptionalDateField(isQuaneTixToggleEnabled),
            FormField.TypedField.CodeField(),
            FormField.OptionalField(isQuaneTixToggleEnabled),
            )

        return if (isQuaneTixToggleEnabled) {
            // The list always holds ContactNumberField at index 3, so the mandatory field goes in
            // at 4, moving EmailField to 5 and growing the list from 11 to 12 entries.
            val index = fields.indexOfFirst { it is PhoneNumberField.ContactNumberField }
            fields.add(index + 1, PhoneNumberField.MandatoryPhoneField())
            fields
        } else fields
    }
}
