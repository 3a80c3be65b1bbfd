package app.network.parse;

import response.HttpResponse;

import com.lanrovo.core.network.base.NetworkResponse;
import com.lanrovo.core.network.texttoimage.model.response.GeneratorImageResultDto;
import com.lanrovo.core.network.texttoimage.model.response.TextToImageHistoryDto;
import com.lanrovo.core.network.texttoimage.model.reuqest.GeneratorImageRequestBodyDto;

import request.Body;
import request.Delete;
import request.Get;
import request.Path;
import request.Post;
import request.Query;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.serialization.json.JsonElement;

public interface TextToImageApi {

    /**
     * Posts a generation request and returns the generated image result inside the shared response
     * envelope.
     */
    @Post(value = "image-generator/video-image")
    Object generateVideoImage(@Body GeneratorImageRequestBodyDto generatorImageRequestBodyDto, Continuation<? super HttpResponse<NetworkResponse<GeneratorImageResultDto>>> continuation);

    /**
     * Paged history of the user's images. The limit and offset are sent as query parameters.
     */
    @Get(value = "image-generator/user-images")
    Object fetchHistory(@Query(value = "limit") int limit, @Query("offset") int offset, Continuation<? super HttpResponse<NetworkResponse<TextToImageHistoryDto>>> continuation);

    /**
     * Same endpoint as fetchHistory, filtered by the given project ids, which are sent as
     * projectIds[] query values.
     */
    @Get(value = "image-generator/user-images")
    Object fetchHistoryByProjectIds(@Query(value = "projectIds[]") List<Long> projectIds, Continuation<? super HttpResponse<NetworkResponse<TextToImageHistoryDto>>> continuation);

    /**
     * The id fills the path segment. The response body is kept as raw JSON.
     */
    @Delete(value = "image-projects/{id}")
    Object deleteProject(@Path(value = "id") long id, Continuation<? super HttpResponse<NetworkResponse<JsonElement>>> continuation);
}
