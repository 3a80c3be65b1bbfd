/*
 * Declares the template backend's HTTP endpoints as annotated interface methods. Each verb
 * annotation fixes the relative path; @Path fills a placeholder in that path, @Query adds a query
 * parameter, and @Field adds a form field. Every method takes a Continuation as its last parameter
 * and returns Object, and results arrive as an ApiResult wrapping a NetworkResponse. The endpoints
 * cover user projects, single templates, search, per-category listings, ratings and favorites.
 */
package app.network.parsing;

import com.lanrovo.core.network.base.NetworkResponse;
import com.lanrovo.core.network.templates.model.CategoryTemplatesDto;
import com.lanrovo.core.network.templates.model.RateTemplateDto;
import com.lanrovo.core.network.templates.model.TemplateDataDto;
import com.lanrovo.core.network.templates.model.TemplateDto;
import com.lanrovo.core.network.templates.model.TemplateRatingDto;
import com.lanrovo.core.network.templates.model.UserExportDto;

import coroutines.Continuation;

import http.DELETE;
import http.Field;
import http.FormUrlEncoded;
import http.GET;
import http.POST;
import http.Path;
import http.Query;

import java.util.List;

import kotlinx.serialization.json.JsonElement;

import response.ApiResult;

public interface TemplateApi {
    /**
     * offset and limit page through the user's projects. categoryId is boxed so that it can be
     * null.
     */
    @GET(value = "v1/projects/hd")
    public abstract Object getUserProjects(@Query(value = "offset") final int p0, @Query(value = "limit") final int p1, @Query(value = "screenCount") final int p2, @Query(value = "categoryId") final Integer p3, final Continuation<? super ApiResult<NetworkResponse<List<UserExportDto>>>> p4);

    @GET(value = "v1/templates/{templateId}")
    public abstract Object getTemplate(@Path(value = "templateId") final int p0, @Query(value = "language") final String p1, final Continuation<? super ApiResult<NetworkResponse<TemplateDto>>> p2);

    /**
     * The page size is fixed at 20 in the path itself, so callers advance only offset; for
     * example, offset 40 asks for the third page. Every filter except offset is a boxed or
     * reference type and may be null.
     */
    @GET(value = "v1/templates/search?limit=20")
    public abstract Object searchTemplates(@Query(value = "offset") final int p0, @Query(value = "category") final Integer p1, @Query(value = "orderBy") final String p2, @Query(value = "search") final String p3, @Query(value = "language") final String p4, @Query(value = "aspectRatio") final String p5, @Query(value = "durationMin") final Integer p6, @Query(value = "durationMax") final Integer p7, @Query(value = "style") final String p8, @Query(value = "mode") final String p9, @Query(value = "fps") final Integer p10, @Query(value = "type") final String p11, @Query(value = "screenCount") final Integer p12, @Query(value = "hasMl") final Boolean p13, final Continuation<? super ApiResult<NetworkResponse<TemplateDataDto>>> p14);

    /**
     * Adding and removing a favorite use the same path and differ only in verb (POST or DELETE).
     * Both return an untyped JsonElement body.
     */
    @POST(value = "v1/favorites/video-templates/{templateId}")
    public abstract Object addFavoriteTemplate(@Path(value = "templateId") final long p0, final Continuation<? super ApiResult<NetworkResponse<JsonElement>>> p1);

    @GET(value = "v1/favorites/video-templates")
    public abstract Object getFavoriteTemplates(@Query(value = "language") final String p0, @Query(value = "offset") final int p1, @Query(value = "limit") final int p2, final Continuation<? super ApiResult<NetworkResponse<List<TemplateDto>>>> p3);

    @GET(value = "v1/templates/{templateId}/rating")
    public abstract Object getTemplateRating(@Path(value = "templateId") final long p0, final Continuation<? super ApiResult<NetworkResponse<TemplateRatingDto>>> p1);

    /**
     * categoryIds is a whole list bound to the single query name "categoryIds", and offset and
     * limit page the result.
     */
    @GET(value = "v1/templates/templates-by-categories")
    public abstract Object getTemplatesByCategories(@Query(value = "language") final String p0, @Query(value = "categoryIds") final List<Integer> p1, @Query(value = "offset") final int p2, @Query(value = "limit") final int p3, @Query(value = "screenCount") final Integer p4, final Continuation<? super ApiResult<NetworkResponse<List<CategoryTemplatesDto>>>> p5);

    @FormUrlEncoded
    @POST(value = "v1/templates/{templateId}/rating")
    public abstract Object rateTemplate(@Path(value = "templateId") final long p0, @Field(value = "rating") final double p1, final Continuation<? super ApiResult<NetworkResponse<RateTemplateDto>>> p2);

    /**
     * Returns only the ids of favorited templates, as Longs, and takes no paging parameters.
     */
    @GET(value = "v1/favorites/video-templates/ids")
    public abstract Object getFavoriteTemplateIds(final Continuation<? super ApiResult<NetworkResponse<List<Long>>>> p0);

    @DELETE(value = "v1/favorites/video-templates/{templateId}")
    public abstract Object removeFavoriteTemplate(@Path(value = "templateId") final long p0, final Continuation<? super ApiResult<NetworkResponse<JsonElement>>> p1);
}
