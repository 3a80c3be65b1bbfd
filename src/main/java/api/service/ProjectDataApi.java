/*
 * Reads and partially updates one project's data under the v5 project-data path. Both calls
 * address the project by the id placed in the path.
 */
package api.service;

import com.lanrovo.core.ApiResponse;
import com.lanrovo.videoeditor.data.models.EditPatchData;
import com.lanrovo.videoeditor.data.models.ProjectPatchRequest;
import com.lanrovo.videoeditor.data.models.projectdatamodel.ParentData;

import coroutines.Continuation;

import responses.ApiResult;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

public interface ProjectDataApi {
    @GET("v5/project-data/{projectId}")
    Object getProjectData(@Path("projectId") long projectId, Continuation<? super ApiResult<ApiResponse<ParentData>>> continuation);

    @PATCH("v5/project-data/{projectId}")
    Object patchProjectData(@Path("projectId") long projectId, @Body ProjectPatchRequest projectPatchRequest, Continuation<? super ApiResult<ApiResponse<EditPatchData>>> continuation);
}
