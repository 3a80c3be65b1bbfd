/*
 * Fetches inspiration categories for a locale through the search delegate and turns the response
 * into the app's result model. Each returned item is copied field by field into an
 * InspirationCategory. The result keeps the response status as its enum name.
 */
package app.inspiration.data

import app.account.AccountState
import app.delegate.SearchDelegateApi
import app.inspiration.PresetSyncer
import app.inspiration.model.InspirationCategoriesResult
import app.inspiration.model.InspirationCategory

class InspirationCategoriesRepositoryImpl(
    private val delegate: SearchDelegateApi,
    private val cacheManager: PresetSyncer
) : AccountState {

    override suspend fun fetchCategories(locale: String): InspirationCategoriesResult {
        val response = delegate.fetchCategories(locale)

        // A null data list stays null in the result instead of becoming an empty list.
        val mappedData = response.data?.map {
            InspirationCategory(
                id = it.id,
                name = it.name,
                order = it.order,
                createdAt = it.createdAt,
                updatedAt = it.updatedAt
            )
        }

        // The error text prefers the structured error message and falls back to the throwable's
        // message, so it is null only when both are absent.
        return InspirationCategoriesResult(data = mappedData, status = response.status.name, error = response.error?.errorMessage?.message ?: response.throwable?.message)
    }
}
