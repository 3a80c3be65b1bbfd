/*
 * Declares Retrofit endpoints on the relative path videos, written as suspend-style methods that
 * take a Kotlin Continuation and yield a Retrofit Response wrapping a NetworkResponse.
 */
package app.network.quaverio;

import retrofit2.Response;

import com.lanrovo.core.network.base.NetworkResponse;
import com.lanrovo.core.network.quaverio.model.response.QuaveRioItemDto;
import com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioRequestBodyDto;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface QuaveRioApi {
    /**
     * Retrofit sends each list element as its own projectIds[] query parameter; an empty list adds
     * none.
     */
    @GET("videos")
    Object getVideosByProjectIds(@Query("projectIds[]") List<Long> projectIds, Continuation<? super Response<NetworkResponse<List<QuaveRioItemDto>>>> continuation);

    /**
     * Shares the videos path with the lookup above and differs only in its query, which carries
     * limit and offset.
     */
    @GET("videos")
    Object getVideosPage(@Query("limit") int limit, @Query("offset") int offset, Continuation<? super Response<NetworkResponse<List<QuaveRioItemDto>>>> continuation);

    @POST("videos")
    Object createVideo(@Body GenerateQuaveRioRequestBodyDto generateQuaveRioRequestBodyDto, Continuation<? super Response<NetworkResponse<QuaveRioItemDto>>> continuation);
}
