/*
 * Declares the Retrofit endpoints for image generation, paged and per-project history, and project
 * deletion as suspending calls that take a Kotlin continuation last; each response body comes
 * wrapped in NetworkResponse.
 */
package app.network.parse;

import retrofit2.Response;

import com.lanrovo.core.network.base.NetworkResponse;
import com.lanrovo.core.network.texttoimage.model.response.GeneratorImageResultDto;
import com.lanrovo.core.network.texttoimage.model.response.TextToImageHistoryDto;
import com.lanrovo.core.network.texttoimage.model.reuqest.GeneratorImageRequestBodyDto;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.serialization.json.JsonElement;

public interface TextToImageApi {

    @POST("image-generator/video-image")
    Object generateVideoImage(@Body GeneratorImageRequestBodyDto generatorImageRequestBodyDto, Continuation<? super Response<NetworkResponse<GeneratorImageResultDto>>> continuation);

    /**
     * Pages by offset: limit 20 with offset 40 asks for the third page of twenty.
     */
    @GET("image-generator/user-images")
    Object fetchHistory(@Query("limit") int limit, @Query("offset") int offset, Continuation<? super Response<NetworkResponse<TextToImageHistoryDto>>> continuation);

    /**
     * Retrofit repeats the key once per element, so ids 5 and 7 send projectIds[]=5&projectIds[]=7
     * to the same path fetchHistory uses.
     */
    @GET("image-generator/user-images")
    Object fetchHistoryByProjectIds(@Query("projectIds[]") List<Long> projectIds, Continuation<? super Response<NetworkResponse<TextToImageHistoryDto>>> continuation);

    /**
     * The reply body stays an untyped JsonElement.
     */
    @DELETE("image-projects/{id}")
    Object deleteProject(@Path("id") long id, Continuation<? super Response<NetworkResponse<JsonElement>>> continuation);
}
