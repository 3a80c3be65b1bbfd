/*
 * Implements TextToImageRepository by running each operation as a coroutine on the I/O context
 * supplied by the injected DefaultTokens. Each method builds a request object holding this
 * repository and its arguments. It hands that object, with the caller's continuation, to
 * CoroutineLauncher.withContext and returns whatever that call returns. No method adds its own
 * error handling or caching.
 */
package app.network.parse;

import com.lanrovo.core.network.texttoimage.model.reuqest.GeneratorImageRequestBodyDto;

import app.coroutines3.WriteContinuation;
import app.genai.api.NetworkRequestCoroutine;
import app.itemlist.FetchHistoryContinuation;
import app.texttoimage6.ItemCard;
import app.theme.DefaultTokens;

import java.util.List;

import kotlinx.serialization.json.Json;

import coroutinesimpl.ContinuationImpl;

import launcher.CoroutineLauncher;

public final class TextToImageRepositoryImpl implements TextToImageRepository {

    public final Json json;
    /**
     * Supplies the I/O context that every withContext call in this class switches to.
     */
    public final DefaultTokens requestContext;
    public final TextToImageApi api;

    public TextToImageRepositoryImpl(Json json, DefaultTokens defaultTokens, TextToImageApi textToImageApi) {
        this.json = json;
        this.requestContext = defaultTokens;
        this.api = textToImageApi;
    }

    @Override
    public final Object fetchHistoryByProjectIds(List list, ContinuationImpl continuationImpl) {
        // Same NetworkRequestCoroutine class as generateVideoImage, but built with the id list and
        // 2 as its last argument instead of 1.
        return CoroutineLauncher.withContext(this.requestContext.io(), new NetworkRequestCoroutine(this, list, null, 2), continuationImpl);
    }

    @Override
    public final Object fetchHistory(int offset, FetchHistoryContinuation fetchHistoryContinuation) {
        return CoroutineLauncher.withContext(this.requestContext.io(), new TextToImageHistoryParser(this, offset, null), fetchHistoryContinuation);
    }

    @Override
    public final Object generateVideoImage(GeneratorImageRequestBodyDto generatorImageRequestBodyDto, WriteContinuation writeContinuation) {
        return CoroutineLauncher.withContext(this.requestContext.io(), new NetworkRequestCoroutine(this, generatorImageRequestBodyDto, null, 1), writeContinuation);
    }

    @Override
    public final Object deleteProject(long projectId, ItemCard itemCard) {
        // The project id goes to WelraTroProjectInfoParser, and the ItemCard serves as the
        // continuation that receives the result.
        return CoroutineLauncher.withContext(this.requestContext.io(), new WelraTroProjectInfoParser(this, projectId, null, 0), itemCard);
    }
}
