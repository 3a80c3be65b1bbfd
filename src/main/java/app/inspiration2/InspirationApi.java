/*
 * Declares two Retrofit GET calls in suspend form, each resumed through a Continuation with a
 * Response wrapping a NetworkResponse list. Categories are fetched per language; presets are paged
 * by limit and offset, with each category id sent as a repeated categoryIds[] parameter.
 */
package app.inspiration2;

import retrofit2.Response;

import com.lanrovo.core.network.base.NetworkResponse;
import com.lanrovo.core.network.inspiration.model.response.InspirationCategoryDto;
import com.lanrovo.core.network.inspiration.model.response.InspirationPresetDto;

import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface InspirationApi {
    @GET("v1/ai/presets/categories?entityTypeId=1")
    Object fetchCategories(@Query("language") String language, Continuation<? super Response<NetworkResponse<List<InspirationCategoryDto>>>> continuation);

    @GET("v1/ai/presets?entityTypeId=1")
    Object fetchPresets(@Query("categoryIds[]") List<Long> categoryIds, @Query("limit") int limit, @Query("offset") int offset, Continuation<? super Response<NetworkResponse<List<InspirationPresetDto>>>> continuation);
}
