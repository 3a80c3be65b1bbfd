/*
 * Lists the text-to-image operations: video-image generation, history by offset or by project ids,
 * and project deletion. Each takes the continuation that receives its result last and returns
 * Object, as suspending calls do.
 */
package app.network.parse;

import com.lanrovo.core.network.texttoimage.model.reuqest.GeneratorImageRequestBodyDto;

import app.coroutines3.WriteContinuation;
import app.itemlist.FetchHistoryContinuation;
import app.texttoimage6.ItemCard;

import java.util.List;

import coroutinesimpl.ContinuationImpl;

public interface TextToImageRepository {

    Object generateVideoImage(GeneratorImageRequestBodyDto generatorImageRequestBodyDto, WriteContinuation writeContinuation);

    Object fetchHistory(int offset, FetchHistoryContinuation fetchHistoryContinuation);

    Object fetchHistoryByProjectIds(List list, ContinuationImpl continuationImpl);

    Object deleteProject(long projectId, ItemCard itemCard);
}
