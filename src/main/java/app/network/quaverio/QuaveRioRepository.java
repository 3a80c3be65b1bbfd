/*
 * Declares three suspend-style operations: project lookup by list, video generation from a request
 * body, and single-video fetch by int; each returns Object and resumes through its last argument.
 */
package app.network.quaverio;

import com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioRequestBodyDto;

import app.coroutines4.SuspendContinuation;
import app.quaverio.GenerateQuaveRioAction;

import java.util.List;

import rh0.c_2;

public interface QuaveRioRepository {
    Object getProjects(List list, c_2 continuation);

    Object generateVideo(GenerateQuaveRioRequestBodyDto generateQuaveRioRequestBodyDto, GenerateQuaveRioAction generateQuaveRioAction);

    Object getVideo(int i, SuspendContinuation suspendContinuation);
}
