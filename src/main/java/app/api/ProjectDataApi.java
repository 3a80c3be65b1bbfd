/*
 * Declares two Retrofit calls on the same v5 project-data path for one project id: a GET that
 * loads ParentData and a PATCH that sends a ProjectPatchRequest as the JSON body and returns
 * EditPatchData.
 */
package app.api;

import retrofit2.Response;

import com.lanrovo.core.ApiResponse;
import com.lanrovo.videoeditor.data.models.EditPatchData;
import com.lanrovo.videoeditor.data.models.ProjectPatchRequest;
import com.lanrovo.videoeditor.data.models.projectdatamodel.ParentData;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

import kotlin.coroutines.Continuation;

public interface ProjectDataApi {
    @GET("v5/project-data/{projectId}")
    Object getProjectData(@Path("projectId") long projectId, Continuation<? super Response<ApiResponse<ParentData>>> continuation);

    @PATCH("v5/project-data/{projectId}")
    Object patchProjectData(@Path("projectId") long projectId, @Body ProjectPatchRequest projectPatchRequest, Continuation<? super Response<ApiResponse<EditPatchData>>> continuation);
}
