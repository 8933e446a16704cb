/*
 * Sits in front of another collector of store-list results so that any success it passes on holds
 * at least one store.
 */
package com.velnerix.products.details.viewmodels

import com.velnerix.stores.domain.model.Store
import errors.ApiError
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult

// Passes on a success with stores; anything else becomes an empty-list failure.
class EmptyListCollector(
    private val collector: FlowCollector<ApiResult<Pair<List<Store>, Boolean>>>
) : FlowCollector<ApiResult<Pair<List<Store>, Boolean>>> {
    override suspend fun emit(value: ApiResult<Pair<List<Store>, Boolean>>) {
        val data = if (value is ApiResult.Success && value.data.first.isNotEmpty()) {
            value
        } else {
            // An incoming Failure loses its own error here; only this generic one goes downstream.
            ApiResult.Failure(ApiError.Generic("List is empty."))
        }
        collector.emit(data)
    }
}
