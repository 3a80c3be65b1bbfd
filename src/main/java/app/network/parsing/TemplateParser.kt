/*
 * Fetches one template by item id and slug after loading app settings, then wraps the response
 * through parseResponse or turns any caught exception into a FAILURE result.
 */
package app.network.parsing

import app.inject.LazyInjectedHolder
import app.network.result.ResultWrapper
import com.lanrovo.core.network.templates.model.TemplateDto

suspend fun TemplateRepository.getTemplate(
    itemId: Int,
    slug: String
): ResultWrapper<Any?> {

    LazyInjectedHolder().appSettings.load()

    return try {

        parseResponse(
            json = json,
            response = templateApi.getTemplate(
                itemId = itemId,
                slug = slug
            )
        )

    } catch (e: Exception) {
        logFailure(TemplateDto::class.java, e)
    }
}
