package app.templates4

import app.network.templates.TemplateApi
import com.lanrovo.core.network.templates.model.TemplateDto

/**
 * A template's details from the templates API (VideoEditorViewModel's userRepo, for a scene's
 * highest export quality): v1/templates/{id} in [language].
 */
class UserRepository(private val api: TemplateApi) {

    /** The template's details, or no data when it can't be had. */
    suspend fun getTemplate(id: Int, language: String): TemplateResult {
        val response = runCatching { api.getTemplate(id, language) }.getOrNull()
        return TemplateResult(response?.takeIf { it.isSuccessful }?.body()?.data)
    }

    class TemplateResult(val data: TemplateDto?)
}
