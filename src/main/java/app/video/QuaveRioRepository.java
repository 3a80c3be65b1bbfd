/*
 * Abstracts video paging, lookup and creation behind suspend-style methods. Each takes a typed
 * continuation as its last argument and returns Object, which is either the result or a suspension
 * marker.
 */
package app.video;

import app.actions2.LoadMoreContinuation;
import app.editor.tasks.GenerateQuaveRioAction;
import app.editor.tasks.OwnerResultContinuation;

import com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioRequestBodyDto;

import java.util.List;

public interface QuaveRioRepository {

    Object getVideosPage(int offset, String origin, LoadMoreContinuation continuation);

    Object getVideosByOrigin(String origin, OwnerResultContinuation continuation);

    Object getVideosByProjectIds(List<Long> projectIds, lj0.c_2 continuation);

    Object createVideo(GenerateQuaveRioRequestBodyDto body, GenerateQuaveRioAction continuation);
}
