/*
 * Fetches one template by id and state on the client's IO context and maps it to a TemplateModel.
 */
package app.templates3

import com.lanrovo.core.network.templates.model.TemplateDto
import kotlinx.coroutines.withContext
import app.result2.ResultModel
import templatecontracts.TemplateDetailsOptions
import templatemappers.toTemplate
import app.model.TemplateModel
import templatenetwork.TemplateRepository

class TemplateDetailsRepository(
    private val api: TemplateRepository
) : TemplateDetailsOptions {
    suspend fun getTemplate(id: Int, state: String): ResultModel<TemplateModel> {
        val result = withContext(api.client.io()) { api.fetchTemplate(id, state) }
        // A null payload gives a null model, and the error text, if any, travels alongside.
        return ResultModel(
            (result.data as TemplateDto?)?.toTemplate(null),
            result.error?.message?.value
        )
    }
}
