/*
 * Retrofit interface for four endpoints under v1/recommended, one GET and three POSTs that send
 * their request object as the body. Each method takes a Kotlin Continuation, and its result is a
 * Retrofit Response wrapping a NetworkResponse of the endpoint's DTO.
 */
package app.network.mivovia;

import retrofit2.Response;

import com.lanrovo.core.network.mivovia.model.PreprocessPromptDto;
import com.lanrovo.core.network.mivovia.model.RecommendedTopicDto;
import com.lanrovo.core.network.mivovia.model.ScriptToProjectHashDto;
import com.lanrovo.core.network.mivovia.request.GenerateTemplateProjectRequest;
import com.lanrovo.core.network.mivovia.request.PreprocessPromptRequest;
import com.lanrovo.core.network.mivovia.request.ScriptToProjectRequest;
import com.lanrovo.core.network.base.NetworkResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface MivoViaApi {
    /**
     * The language is sent as a query parameter, and the payload is a list of recommended topic
     * DTOs.
     */
    @GET("v1/recommended/topics")
    Object fetchTopics(@Query("language") String language, Continuation<? super Response<NetworkResponse<List<RecommendedTopicDto>>>> continuation);

    /**
     * Both this and generateScript return a ScriptToProjectHashDto, each from its own request
     * type.
     */
    @POST("v1/recommended/generate-template-project")
    Object generateTemplateProject(@Body GenerateTemplateProjectRequest generateTemplateProjectRequest, Continuation<? super Response<NetworkResponse<ScriptToProjectHashDto>>> continuation);

    @POST("v1/recommended/script-to-project")
    Object generateScript(@Body ScriptToProjectRequest scriptToProjectRequest, Continuation<? super Response<NetworkResponse<ScriptToProjectHashDto>>> continuation);

    /**
     * Sends a PreprocessPromptRequest and receives a PreprocessPromptDto.
     */
    @POST("v1/recommended/preprocess-prompt")
    Object preprocessPrompt(@Body PreprocessPromptRequest preprocessPromptRequest, Continuation<? super Response<NetworkResponse<PreprocessPromptDto>>> continuation);
}
