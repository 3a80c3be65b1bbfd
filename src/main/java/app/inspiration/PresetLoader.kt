/*
 * Requests a project's preview URLs from ProjectApi and turns a successful response, an error
 * response or a thrown exception into an Outcome.
 */
package app.inspiration

import app.account2.Outcome
import api.ProjectApi
import logging.Logger
import network.ApiErrorParser

class PresetLoader(
    private val api: ProjectApi,
) {

    /**
     * Fetches [PreviewUrl] entities for the given project and quality.
     */
    suspend fun getPreviewUrls(projectId: Long, quality: Int): Outcome<List<PreviewUrl>> {
        return try {
            val response = api.getPreviewUrls(projectId, quality)

            if (response.isSuccessful) {
                // A null body makes !! throw, and the outer catch logs it and wraps it like any
                // other exception.
                Outcome.Success(data = response.body()!!.data)
            } else {
                // If the error body cannot be parsed, an empty message is used so an Outcome is
                // still returned.
                val error = try {
                    ApiErrorParser.parseError(response)
                } catch (e: Exception) {
                    ""
                }
                Outcome.create(message = error)
            }
        } catch (e: Exception) {
            Logger.instance.log(e)
            Outcome.create(errorCode = e)
        }
    }
}
