package app.cloud;

import bn0.r0_2;

import com.lanrovo.core.network.base.NetworkResponse;
import com.lanrovo.core.network.ixlevel.model.CloudProjectDto;

import en0.f_2;
import en0.t_2;

import java.util.List;

public interface IxleVelApi {
    /**
     * The path is relative to the client's base URL; limit and offset are sent with each request.
     */
    @f_2("v1/projects/unified-projects")
    Object fetchUnifiedProjects(@t_2("limit") int limit, @t_2("offset") int offset, jj0.c_2<? super r0_2<NetworkResponse<List<CloudProjectDto>>>> continuation);
}
