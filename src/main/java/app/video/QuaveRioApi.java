/*
 * Declares the Retrofit endpoints on the videos path: three GET queries that return a wrapped list
 * of QuaveRioItemDto, and one POST that creates an item from a request body. Each method takes a
 * trailing Continuation and returns Object, which is how a Kotlin suspend function looks from
 * Java.
 */
package app.video;

import com.lanrovo.core.network.base.NetworkResponse;
import com.lanrovo.core.network.quaverio.model.response.QuaveRioItemDto;
import com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioRequestBodyDto;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface QuaveRioApi {

    @GET("videos")
    Object getVideosByModelStatus(@Query("model") String model, @Query("status") String status, @Query("limit") int limit, Continuation<? super Response<NetworkResponse<List<QuaveRioItemDto>>>> continuation);

    @GET("videos")
    Object getVideosPage(@Query("limit") int limit, @Query("offset") int offset, @Query("origins[0]") String origin, Continuation<? super Response<NetworkResponse<List<QuaveRioItemDto>>>> continuation);

    @GET("videos")
    Object getVideosByProjectIds(@Query("projectIds[]") List<Long> projectIds, Continuation<? super Response<NetworkResponse<List<QuaveRioItemDto>>>> continuation);

    @POST("videos")
    Object createVideo(@Body GenerateQuaveRioRequestBodyDto body, Continuation<? super Response<NetworkResponse<QuaveRioItemDto>>> continuation);
}
