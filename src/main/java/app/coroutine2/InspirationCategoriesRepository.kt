/*
 * Loads inspiration categories for a query straight from the remote API and turns the response
 * into a ResultModel of InspirationCategoryModel, keeping status and message.
 */
package app.coroutine2

import app.categoryevents.InspirationPresetStore
import app.domain.InspirationCategoriesProvider
import app.inspiration.InspirationCategoryModel
import app.remote.InspirationRemoteDataSource
import app.remote.InspirationRemoteDataSourceImpl
import app.result2.ResultModel
import com.lanrovo.core.network.inspiration.model.response.InspirationCategoryDto

class InspirationCategoriesRepository(
    private val service:InspirationRemoteDataSource,
    private val dataSource:InspirationPresetStore
):InspirationCategoriesProvider{
    override suspend fun fetchCategories(query: String): ResultModel<List<InspirationCategoryModel>> {
      // Calls the API on the concrete implementation, so service must be an
      // InspirationRemoteDataSourceImpl or this cast throws ClassCastException.
      val result = (service as InspirationRemoteDataSourceImpl).api.getCategories(query)
      return  ResultModel(
                    data = (result.data as List<InspirationCategoryDto>?)?.map {
                        InspirationCategoryModel(
                            id = it.id,
                            name = it.name,
                            order = it.order,
                            createdAt = it.createdAt,
                            updatedAt = it.updatedAt
                        )
                    },
                    status = result.status.name,
                    message = result.error?.message?.intValue ?: result.throwable?.message
                )
    }
}
