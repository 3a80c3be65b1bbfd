/*
 * Serves the combined TextToImageRepository by forwarding every call unchanged to one of two
 * delegates and returning that delegate's result. Generation, result fetching, paging and saving
 * go to textDelegate, while sessions and sessionById go to imageDelegate. It keeps no state beyond
 * the two final references, so moving a method to the other delegate changes behaviour for all
 * callers.
 */
package imagegen;

import java.util.List;

import app.network.continuation.SuspendContinuation;
import app.network.parse.RepositoryProvider;
import app.texttoimage3.SecondStepContinuation;
import app.texttoimage4.ResultContinuation;
import app.videoeditor.tasks.CacheProvider;
import com.lanrovo.core.network.texttoimage.model.reuqest.GeneratorImageRequestBodyDto;

public final class TextToImageDelegate implements TextToImageRepository,
        RepositoryProvider, CacheProvider {

    /**
     * Receives only the two session lookups, whose pi0.h_2 results are returned as they are.
     */
    public final CacheProvider imageDelegate;
    /**
     * Receives the four continuation-taking calls, and their Object results are passed straight
     * back.
     */
    public final RepositoryProvider textDelegate;

    public TextToImageDelegate(
            RepositoryProvider textDelegate,
            CacheProvider imageDelegate) {
        this.textDelegate = textDelegate;
        this.imageDelegate = imageDelegate;
    }

    @Override
    public Object generateImage(
            GeneratorImageRequestBodyDto request,
            SecondStepContinuation continuation) {
        return this.textDelegate.generateImage(request, continuation);
    }

    @Override
    public pi0.h_2 sessions() {
        return this.imageDelegate.sessions();
    }

    @Override
    public Object fetchResult(
            long taskId,
            ResultContinuation continuation) {
        return this.textDelegate.fetchResult(taskId, continuation);
    }

    @Override
    public Object fetchPage(
            int page,
            SuspendContinuation continuation) {
        return this.textDelegate.fetchPage(page, continuation);
    }

    @Override
    public pi0.h_2 sessionById(long sessionId) {
        return this.imageDelegate.sessionById(sessionId);
    }

    @Override
    public Object saveAll(
            List entities,
            rh0.c_2 continuation) {
        return this.textDelegate.saveAll(entities, continuation);
    }
}
