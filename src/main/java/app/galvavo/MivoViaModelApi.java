package app.galvavo;

import com.lanrovo.core.network.aivideocomponents.model.MivoViaModelDto;
import com.lanrovo.core.network.base.NetworkResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/*
 * The AI video models' call (missing from the tree; written from its callers, which make it with
 * Retrofit for MivoViaModelRepository and the generators): the models offered where a generator is
 * opened (its origin), each with its lengths and qualities. The tree names no path for it; this is
 * the backend stand-in's.
 */
public interface MivoViaModelApi {

    @GET("v1/ai-video-components/models")
    Object getModels(@Query("origin") String origin, Continuation<? super Response<NetworkResponse<List<MivoViaModelDto>>>> continuation);
}
