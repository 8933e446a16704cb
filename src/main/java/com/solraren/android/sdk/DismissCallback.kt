/*
 * A no-argument function that forwards each call to the owner's dismiss().
 */
package com.solraren.android.sdk

internal class DismissCallback(private val owner: UpdateFavouriteStoreUseCase) : () -> Unit {
    override fun invoke() {
        owner.dismiss()
    }
}
