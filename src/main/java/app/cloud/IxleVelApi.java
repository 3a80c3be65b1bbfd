/*
 * Declares the Retrofit endpoint that fetches one page of unified cloud projects by limit and
 * offset, as a suspending call returning a wrapped DTO list.
 */
package app.cloud;

import retrofit2.Response;

import com.lanrovo.core.network.base.NetworkResponse;
import com.lanrovo.core.network.ixlevel.model.CloudProjectDto;

import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.List;

public interface IxleVelApi {
    @GET("v1/projects/unified-projects")
    Object fetchUnifiedProjects(@Query("limit") int limit, @Query("offset") int offset, kotlin.coroutines.Continuation<? super Response<NetworkResponse<List<CloudProjectDto>>>> continuation);
}
