/*
 * Retrofit service for video projects and their data. Each method takes a Continuation, as Kotlin
 * suspend functions do, and resolves to a Response that wraps a NetworkResponse of the body type.
 * Project records sit under video-projects, and their data sits under video-projects-data, with
 * both addressed by the same numeric id. fetchProjectData and fetchProjectJson use the same GET
 * path and differ only in reading the body as a VEditorProjectDataDto or as a raw JsonObject.
 * patchProjectData and updateProjectData likewise share one PATCH path, one with a typed body and
 * one with a raw JsonObject body.
 */
package app.project.delete;

import com.lanrovo.core.network.base.NetworkResponse;
import com.lanrovo.core.network.raltetro.model.CreateProjectResponseDto;
import com.lanrovo.core.network.raltetro.model.DuplicateProjectResponseDto;
import com.lanrovo.core.network.raltetro.model.VEditorProjectDataDto;
import com.lanrovo.core.network.raltetro.request.ChangeProjectRequestBody;
import com.lanrovo.core.network.raltetro.request.CreateProjectRequestBody;
import com.lanrovo.core.network.raltetro.request.DeleteProjectsRequestBody;
import com.lanrovo.core.network.raltetro.request.PatchProjectDataRequestBody;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.serialization.json.JsonObject;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface RalteTroApi {
    @HTTP(hasBody = true, method = "DELETE", path = "video-projects")
    Object deleteProjects(@Body DeleteProjectsRequestBody deleteProjectsRequestBody, Continuation<? super Response<NetworkResponse<Unit>>> continuation);

    @Multipart
    @POST("video-projects/{videoId}/thumbnail")
    Object uploadThumbnail(@Path("videoId") long videoId, @Part MultipartBody.Part body, Continuation<? super Response<NetworkResponse<Unit>>> continuation);

    @POST("video-projects")
    Object createProject(@Body CreateProjectRequestBody createProjectRequestBody, Continuation<? super Response<NetworkResponse<CreateProjectResponseDto>>> continuation);

    /**
     * Sends no body; the project to copy is given only by the path id.
     */
    @POST("video-projects/{projectId}/duplicate")
    Object duplicateProject(@Path("projectId") long projectId, Continuation<? super Response<NetworkResponse<DuplicateProjectResponseDto>>> continuation);

    @GET("video-projects-data/{videoId}")
    Object fetchProjectData(@Path("videoId") long videoId, Continuation<? super Response<NetworkResponse<VEditorProjectDataDto>>> continuation);

    @GET("video-projects-data/{videoId}")
    Object fetchProjectJson(@Path("videoId") long videoId, Continuation<? super Response<NetworkResponse<JsonObject>>> continuation);

    @PATCH("video-projects/{projectId}")
    Object updateProject(@Path("projectId") long projectId, @Body ChangeProjectRequestBody changeProjectRequestBody, Continuation<? super Response<NetworkResponse<List<Integer>>>> continuation);

    @PATCH("video-projects-data/{projectId}")
    Object patchProjectData(@Path("projectId") long projectId, @Body PatchProjectDataRequestBody patchProjectDataRequestBody, Continuation<? super Response<NetworkResponse<Unit>>> continuation);

    @PATCH("video-projects-data/{projectId}")
    Object updateProjectData(@Path("projectId") long projectId, @Body JsonObject jsonObject, Continuation<? super Response<NetworkResponse<Unit>>> continuation);
}
