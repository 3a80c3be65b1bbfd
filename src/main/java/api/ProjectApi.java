/*
 * Declares Retrofit endpoints that act on one project, addressed by its numeric id in the path:
 * fetching, deleting, duplicating, renaming, changing privacy, cancelling a render and listing
 * preview URLs. Each method is a suspend-style call. It takes a Kotlin Continuation as its last
 * parameter, returns Object, and delivers its result as a Retrofit Response wrapping ApiResponse.
 */
package api;

import com.lanrovo.core.ApiResponse;
import com.lanrovo.core.models.MyVideosData;
import com.lanrovo.core.models.RenderScenesResponseDto;
import com.lanrovo.core.models.SingleProjectData;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ProjectApi {

    /**
     * The body decodes as MyVideosData, while delete, duplicate, cancel-render and both PATCH
     * calls decode SingleProjectData.
     */
    @GET("v1/projects/{projectId}")
    Object getProject(
            @Path("projectId") long projectId,
            Continuation<? super Response<ApiResponse<MyVideosData>>> continuation
    );

    @DELETE("v1/projects/{projectId}")
    Object deleteProject(
            @Path("projectId") long projectId,
            kotlin.coroutines.Continuation<? super retrofit2.Response<ApiResponse<SingleProjectData>>> continuation
    );

    /**
     * quality travels in the query string, so quality 2 requests
     * v1/projects/{projectId}/preview-urls?quality=2. The body is a list of
     * RenderScenesResponseDto.
     */
    @GET("v1/projects/{projectId}/preview-urls")
    Object getPreviewUrls(
            @Path("projectId") long projectId,
            @Query("quality") int quality,
            kotlin.coroutines.Continuation<? super retrofit2.Response<ApiResponse<List<RenderScenesResponseDto>>>> continuation
    );

    @POST("v1/projects/{projectId}/duplicate")
    Object duplicateProject(
            @Path("projectId") long projectId,
            kotlin.coroutines.Continuation<? super retrofit2.Response<ApiResponse<SingleProjectData>>> continuation
    );

    /**
     * FormUrlEncoded puts quality in the POST body as a form field, not in the URL as
     * getPreviewUrls does.
     */
    @FormUrlEncoded
    @POST("v1/projects/{projectId}/cancel-render")
    Object cancelRender(
            @Path("projectId") long projectId,
            @Field("quality") int quality,
            kotlin.coroutines.Continuation<? super retrofit2.Response<ApiResponse<SingleProjectData>>> continuation
    );

    /**
     * renameProject and updatePrivacy hit the same PATCH path and differ only in the single form
     * field they send, customTitle or privacy.
     */
    @FormUrlEncoded
    @PATCH("v1/projects/{projectId}")
    Object renameProject(
            @Path("projectId") long projectId,
            @Field("customTitle") String name,
            kotlin.coroutines.Continuation<? super retrofit2.Response<ApiResponse<SingleProjectData>>> continuation
    );

    @FormUrlEncoded
    @PATCH("v1/projects/{projectId}")
    Object updatePrivacy(
            @Path("projectId") long id,
            @Field("privacy") String privacy,
            kotlin.coroutines.Continuation<? super retrofit2.Response<ApiResponse<SingleProjectData>>> continuation
    );
}
