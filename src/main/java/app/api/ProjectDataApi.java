package app.api;

import bn0.r0_2;

import com.lanrovo.core.ApiResponse;
import com.lanrovo.videoeditor.data.models.EditPatchData;
import com.lanrovo.videoeditor.data.models.ProjectPatchRequest;
import com.lanrovo.videoeditor.data.models.projectdatamodel.ParentData;

import en0.a_2;
import en0.f_2;
import en0.n_2;
import en0.s_2;

import jj0.c_2;

public interface ProjectDataApi {
    @f_2("v5/project-data/{projectId}")
    Object getProjectData(@s_2("projectId") long j, c_2<? super r0_2<ApiResponse<ParentData>>> continuation);

    /**
     * Shares its v5 path with getProjectData. The ProjectPatchRequest carries the changes, and
     * EditPatchData comes back.
     */
    @n_2("v5/project-data/{projectId}")
    Object patchProjectData(@s_2("projectId") long j, @a_2 ProjectPatchRequest projectPatchRequest, c_2<? super r0_2<ApiResponse<EditPatchData>>> continuation);
}
