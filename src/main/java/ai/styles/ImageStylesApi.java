/*
 * Declares two GET calls, image-styles and image-models, that each send the origin as a query
 * parameter. Each takes a continuation and returns Object, which holds either the response or a
 * suspension marker.
 */
package ai.styles;

import com.lanrovo.core.network.obmelio.model.AIImageModelDto;
import com.lanrovo.core.network.obmelio.model.AIStyleDto;
import com.lanrovo.core.network.base.NetworkResponse;

import coroutine.Continuation;

import java.util.List;

import rest.RestResponse;

import restapi.GetPath;
import restapi.QueryParam;

public interface ImageStylesApi {

    @GetPath("image-styles")
    Object getImageStyles(
            @QueryParam("origin") String origin,
            Continuation<? super RestResponse<NetworkResponse<List<AIStyleDto>>>> continuation);

    @GetPath("image-models")
    Object getImageModels(
            @QueryParam("origin") String origin,
            Continuation<? super RestResponse<NetworkResponse<List<AIImageModelDto>>>> continuation);
}
