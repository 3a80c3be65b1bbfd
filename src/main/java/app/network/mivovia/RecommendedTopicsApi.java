/*
 * Declares four calls to the recommended endpoints. Each takes a Continuation and returns Object,
 * and the Continuation receives an ApiResult wrapping a NetworkResponse. The annotations give the
 * HTTP method, the relative path and the parameter binding.
 */
package app.network.mivovia;

import cl0.ApiResult;

import com.lanrovo.core.network.mivovia.model.PreprocessPromptDto;
import com.lanrovo.core.network.mivovia.model.RecommendedTopicDto;
import com.lanrovo.core.network.mivovia.model.ScriptToProjectHashDto;
import com.lanrovo.core.network.mivovia.request.GenerateTemplateProjectRequest;
import com.lanrovo.core.network.mivovia.request.PreprocessPromptRequest;
import com.lanrovo.core.network.mivovia.request.ScriptToProjectRequest;
import com.lanrovo.core.network.base.NetworkResponse;

import fl0.Body;
import fl0.Get;
import fl0.Post;
import fl0.Query;

import java.util.List;

import ph0.Continuation;

public interface RecommendedTopicsApi {
    /**
     * The String is sent as the language query parameter, and the response carries a list of
     * RecommendedTopicDto.
     */
    @Get("v1/recommended/topics")
    Object fetchRecommendedTopics(@Query("language") String str, Continuation<? super ApiResult<NetworkResponse<List<RecommendedTopicDto>>>> continuation);

    /**
     * The request object is sent as the body, and the response yields a ScriptToProjectHashDto,
     * the same type as generateScriptToProject.
     */
    @Post("v1/recommended/generate-template-project")
    Object generateTemplateProject(@Body GenerateTemplateProjectRequest generateTemplateProjectRequest, Continuation<? super ApiResult<NetworkResponse<ScriptToProjectHashDto>>> continuation);

    /**
     * This is the only call here whose response carries a PreprocessPromptDto.
     */
    @Post("v1/recommended/preprocess-prompt")
    Object preprocessPrompt(@Body PreprocessPromptRequest preprocessPromptRequest, Continuation<? super ApiResult<NetworkResponse<PreprocessPromptDto>>> continuation);

    /**
     * Posts a ScriptToProjectRequest body and yields a ScriptToProjectHashDto.
     */
    @Post("v1/recommended/script-to-project")
    Object generateScriptToProject(@Body ScriptToProjectRequest scriptToProjectRequest, Continuation<? super ApiResult<NetworkResponse<ScriptToProjectHashDto>>> continuation);
}
