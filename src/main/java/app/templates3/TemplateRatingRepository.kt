/*
 * Reads and submits template ratings through the template network repository, running each call on
 * the client's IO context. Both methods unpack the response wrapper the same way: the payload is
 * cast to its DTO and copied field by field into a model, and the wrapper's error message text is
 * passed alongside it.
 */
package app.templates3

import com.lanrovo.core.network.templates.model.RateTemplateDto
import com.lanrovo.core.network.templates.model.TemplateRatingDto
import kotlinx.coroutines.withContext
import app.result2.ResultModel
import app.templates4.ExportConfig
import app.model.RateTemplateModel
import app.model.RatingModel
import app.model.TemplateRatingModel
import app.model.UserRatingModel
import templatenetwork.TemplateRepository

class TemplateRatingRepository(
    private val api: TemplateRepository
) : ExportConfig {
    /**
     * A null payload makes the whole model null; a missing nested rating or user rating stays null
     * in the model.
     */
    suspend fun getTemplateRating(templateId: Long): ResultModel<TemplateRatingModel> {
        val result = withContext(api.client.io()) { api.fetchTemplateRating(templateId) }
        return ResultModel(
            (result.data as TemplateRatingDto?)?.run {
                TemplateRatingModel(
                    favorite = favorite ?: favorite,
                    rating = rating?.run {
                        // Kotlin lets the method parameter templateId shadow the receiver's field,
                        // so this.templateId is needed to copy the DTO's value rather than the
                        // argument.
                        RatingModel(
                            averageRating = averageRating,
                            ratings = ratings,
                            templateId = this.templateId,
                        )
                    },
                    userRating = userRating?.run {
                        // Same receiver rule here: the this-qualified fields come from the user
                        // rating DTO, not from outer scope.
                        UserRatingModel(
                            createdAt = createdAt,
                            id = id,
                            rating = rating,
                            templateId = this.templateId,
                            updatedAt = this.updatedAt,
                            userId = this.userId,
                        )
                    }
                )
            },
            result.error?.message?.value
        )
    }

    /**
     * Sends the rating value and maps the returned RateTemplateDto, if any, into a
     * RateTemplateModel with the error text beside it.
     */
    suspend fun rateTemplate(templateId: Long, rating: Double): ResultModel<RateTemplateModel> {
        val result = withContext(api.client.io()) { api.rateTemplate(templateId, rating) }
        return ResultModel(
            (result.data as RateTemplateDto?)?.run {
                RateTemplateModel(
                    createdAt = this.createdAt,
                    id = this.id,
                    rating = this.rating,
                    templateId = this.templateId,
                    updatedAt = this.updatedAt,
                    userId = this.userId,
                )
            },
            result.error?.message?.value
        )
    }
}
