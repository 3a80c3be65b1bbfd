/*
 * HTTP GET call for unified projects, paged by limit and offset query values. The result comes
 * back through a continuation as an ApiResult wrapping a NetworkResponse list.
 */
package app.network.projects;

import client.ApiResult;

import com.lanrovo.core.network.base.NetworkResponse;
import com.lanrovo.core.network.ixlevel.model.CloudProjectDto;

import continuations.Continuation;

import http.GET;
import http.Query;

import java.util.List;

public interface ProjectsApi {
    @GET("v1/projects/unified-projects")
    Object getUnifiedProjects(@Query("limit") int limit, @Query("offset") int offset, Continuation<? super ApiResult<NetworkResponse<List<CloudProjectDto>>>> continuation);
}
