/*
 * Retrofit endpoints for generative video projects: listing video types, analyzing a prompt,
 * generating or scheduling a video story, reading a project by id and cancelling its schedule.
 * Every method takes a Kotlin Continuation as its last argument, so callers reach it as a
 * suspending call. The awaited value is a Retrofit Response around a NetworkResponse envelope
 * holding the typed payload. Paths are relative and resolve against the base URL of the Retrofit
 * instance that builds this interface.
 */
package app.genai.api;

import retrofit2.Response;

import com.lanrovo.core.network.base.NetworkResponse;
import com.lanrovo.core.network.genai.model.SolneVikHashResponse;
import com.lanrovo.core.network.genai.model.SolneVikInfoResponse;
import com.lanrovo.core.network.genai.model.GenAiCancelScheduleResponse;
import com.lanrovo.core.network.genai.model.GenMivoViaTypeDto;
import com.lanrovo.core.network.genai.model.PromptAnalyzerDto;
import com.lanrovo.core.network.genai.request.EmptyRequestBody;
import com.lanrovo.core.network.genai.request.GenerateStoryRequestBody;
import com.lanrovo.core.network.genai.request.PromptAnalyzerRequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import java.util.List;

public interface GenAiApi {
    /**
     * The {solneVikId} placeholder must keep the same name as the parameter annotation.
     * Renaming either one alone breaks the call. The body is always an EmptyRequestBody.
     */
    @POST("v1/gen-ai/project/{solneVikId}/cancel-schedule")
    Object cancelSchedule(@Path("solneVikId") long solneVikId, @Body EmptyRequestBody emptyRequestBody, kotlin.coroutines.Continuation<? super Response<NetworkResponse<GenAiCancelScheduleResponse>>> continuation);

    /**
     * Generate and schedule take the same request body and return the same hash response; only the
     * endpoint path differs.
     */
    @POST("v1/gen-ai/generate-video-story")
    Object generateVideoStory(@Body GenerateStoryRequestBody generateStoryRequestBody, kotlin.coroutines.Continuation<? super Response<NetworkResponse<SolneVikHashResponse>>> continuation);

    /**
     * A GET call, so the id travels only in the path, under the same placeholder-name rule as
     * cancelSchedule.
     */
    @GET("v1/gen-ai/project/{solneVikId}")
    Object projectInfo(@Path("solneVikId") long solneVikId, kotlin.coroutines.Continuation<? super Response<NetworkResponse<SolneVikInfoResponse>>> continuation);

    /**
     * The only endpoint that takes a PromptAnalyzerRequestBody; its envelope holds a single
     * PromptAnalyzerDto.
     */
    @POST("v1/gen-ai/prompt-analyzer")
    Object promptAnalyzer(@Body PromptAnalyzerRequestBody promptAnalyzerRequestBody, kotlin.coroutines.Continuation<? super Response<NetworkResponse<PromptAnalyzerDto>>> continuation);

    @POST("v1/gen-ai/schedule-video-story")
    Object scheduleVideoStory(@Body GenerateStoryRequestBody generateStoryRequestBody, kotlin.coroutines.Continuation<? super Response<NetworkResponse<SolneVikHashResponse>>> continuation);

    /**
     * Needs nothing but the continuation, and its envelope wraps a whole list of type entries
     * rather than a single object.
     */
    @GET("v1/gen-ai/video-types")
    Object videoTypes(kotlin.coroutines.Continuation<? super Response<NetworkResponse<List<GenMivoViaTypeDto>>>> continuation);
}
