/*
 * Declares the Retrofit endpoints for video templates. They cover favorites (ids, paged list, add,
 * remove), reading and submitting ratings, search, per-category listing, a single template fetch
 * and the user's HD project exports. Each result is wrapped in Response, so callers see the HTTP
 * status as well as the NetworkResponse body. The add and remove calls return untyped JSON.
 */
package app.network.templates;

import retrofit2.Response;

import com.lanrovo.core.network.base.NetworkResponse;
import com.lanrovo.core.network.templates.model.CategoryTemplatesDto;
import com.lanrovo.core.network.templates.model.RateTemplateDto;
import com.lanrovo.core.network.templates.model.TemplateDataDto;
import com.lanrovo.core.network.templates.model.TemplateDto;
import com.lanrovo.core.network.templates.model.TemplateRatingDto;
import com.lanrovo.core.network.templates.model.UserExportDto;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.serialization.json.JsonElement;

/**
 * Every method takes a continuation, so each is a suspending call. Each {name} in a path is filled
 * from the Path parameter with that name.
 */
public interface TemplateApi {
    /**
     * Returns only the ids and takes no paging; getFavoriteTemplates pages full templates by
     * offset and limit.
     */
    @GET("v1/favorites/video-templates/ids")
    Object getFavoriteTemplateIds(Continuation<? super Response<NetworkResponse<List<Long>>>> continuation);

    /**
     * Adding and removing a favorite use the same path and differ only by HTTP method: POST here,
     * DELETE in removeFavoriteTemplate.
     */
    @POST("v1/favorites/video-templates/{templateId}")
    Object addFavoriteTemplate(@Path("templateId") long templateId, Continuation<? super Response<NetworkResponse<JsonElement>>> continuation);

    /**
     * offset and limit are primitive ints, so both are always sent; language is a String, and
     * Retrofit leaves it out of the URL when it is null.
     */
    @GET("v1/favorites/video-templates")
    Object getFavoriteTemplates(@Query("language") String language, @Query("offset") int offset, @Query("limit") int limit, Continuation<? super Response<NetworkResponse<List<TemplateDto>>>> continuation);

    /**
     * The rating goes in the Field field, not in the path or query. The templateId is in the
     * path.
     */
    @FormUrlEncoded
    @POST("v1/templates/{templateId}/rating")
    Object rateTemplate(@Path("templateId") long templateId, @Field("rating") double rating, Continuation<? super Response<NetworkResponse<RateTemplateDto>>> continuation);

    /**
     * Same path as rateTemplate; GET reads the stored rating instead of submitting one.
     */
    @GET("v1/templates/{templateId}/rating")
    Object getTemplateRating(@Path("templateId") long templateId, Continuation<? super Response<NetworkResponse<TemplateRatingDto>>> continuation);

    /**
     * The page size is fixed at 20 in the URL, and Retrofit appends the query parameters after it.
     * Every boxed filter left null is dropped, so only set filters are sent. For example, offset
     * 40 with only search set yields v1/templates/search?limit=20&offset=40&search=...
     */
    @GET("v1/templates/search?limit=20")
    Object searchTemplates(@Query("offset") int offset, @Query("category") Integer category, @Query("orderBy") String orderBy, @Query("search") String search, @Query("language") String language, @Query("aspectRatio") String aspectRatio, @Query("durationMin") Integer durationMin, @Query("durationMax") Integer durationMax, @Query("style") String style, @Query("mode") String mode, @Query("fps") Integer fps, @Query("type") String type, @Query("screenCount") Integer screenCount, @Query("hasMl") Boolean hasMl, Continuation<? super Response<NetworkResponse<TemplateDataDto>>> continuation);

    /**
     * screenCount is a primitive and always sent, while categoryId is boxed and omitted when null.
     */
    @GET("v1/projects/hd")
    Object getUserExports(@Query("offset") int offset, @Query("limit") int limit, @Query("screenCount") int screenCount, @Query("categoryId") Integer categoryId, Continuation<? super Response<NetworkResponse<List<UserExportDto>>>> continuation);

    @DELETE("v1/favorites/video-templates/{templateId}")
    Object removeFavoriteTemplate(@Path("templateId") long templateId, Continuation<? super Response<NetworkResponse<JsonElement>>> continuation);

    /**
     * Retrofit repeats categoryIds once per element, so [3, 5] becomes
     * categoryIds=3&categoryIds=5; a null screenCount is left out.
     */
    @GET("v1/templates/templates-by-categories")
    Object getTemplatesByCategories(@Query("language") String language, @Query("categoryIds") List<Integer> categoryIds, @Query("offset") int offset, @Query("limit") int limit, @Query("screenCount") Integer screenCount, Continuation<? super Response<NetworkResponse<List<CategoryTemplatesDto>>>> continuation);

    /**
     * Fetches one template by id with an optional language, which is dropped when null.
     */
    @GET("v1/templates/{templateId}")
    Object getTemplate(@Path("templateId") int templateId, @Query("language") String language, Continuation<? super Response<NetworkResponse<TemplateDto>>> continuation);
}
