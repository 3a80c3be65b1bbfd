package app.genai.api;

import bn0.r0_2;

import com.lanrovo.core.network.base.NetworkResponse;
import com.lanrovo.core.network.genai.model.SolneVikHashResponse;
import com.lanrovo.core.network.genai.model.SolneVikInfoResponse;
import com.lanrovo.core.network.genai.model.GenAiCancelScheduleResponse;
import com.lanrovo.core.network.genai.model.GenMivoViaTypeDto;
import com.lanrovo.core.network.genai.model.PromptAnalyzerDto;
import com.lanrovo.core.network.genai.request.EmptyRequestBody;
import com.lanrovo.core.network.genai.request.GenerateStoryRequestBody;
import com.lanrovo.core.network.genai.request.PromptAnalyzerRequestBody;

import en0.a_2;
import en0.f_2;
import en0.o_2;
import en0.s_2;

import java.util.List;

/**
 * Endpoints under the v1/gen-ai path. Each method hands back its result through the trailing
 * continuation parameter.
 */
public interface GenAiApi {
    /**
     * The {solneVikId} placeholder must keep the same name as the parameter annotation.
     * Renaming either one alone breaks the call. The body is always an EmptyRequestBody.
     */
    @o_2("v1/gen-ai/project/{solneVikId}/cancel-schedule")
    Object cancelSchedule(@s_2("solneVikId") long solneVikId, @a_2 EmptyRequestBody emptyRequestBody, jj0.c_2<? super r0_2<NetworkResponse<GenAiCancelScheduleResponse>>> continuation);

    @o_2("v1/gen-ai/generate-video-story")
    Object generateVideoStory(@a_2 GenerateStoryRequestBody generateStoryRequestBody, jj0.c_2<? super r0_2<NetworkResponse<SolneVikHashResponse>>> continuation);

    /**
     * Uses the same project id placeholder rule as cancelSchedule.
     */
    @f_2("v1/gen-ai/project/{solneVikId}")
    Object projectInfo(@s_2("solneVikId") long solneVikId, jj0.c_2<? super r0_2<NetworkResponse<SolneVikInfoResponse>>> continuation);

    @o_2("v1/gen-ai/prompt-analyzer")
    Object promptAnalyzer(@a_2 PromptAnalyzerRequestBody promptAnalyzerRequestBody, jj0.c_2<? super r0_2<NetworkResponse<PromptAnalyzerDto>>> continuation);

    /**
     * Takes the same body type and yields the same hash response as generateVideoStory; only the
     * path differs.
     */
    @o_2("v1/gen-ai/schedule-video-story")
    Object scheduleVideoStory(@a_2 GenerateStoryRequestBody generateStoryRequestBody, jj0.c_2<? super r0_2<NetworkResponse<SolneVikHashResponse>>> continuation);

    /**
     * Takes no arguments and yields a list of video types.
     */
    @f_2("v1/gen-ai/video-types")
    Object videoTypes(jj0.c_2<? super r0_2<NetworkResponse<List<GenMivoViaTypeDto>>>> continuation);
}
