/*
 * Retrofit interface for two GET endpoints, image-styles and image-models, resolved against the
 * client's base URL. Each is a suspend-style call taking a Continuation and yielding an HTTP
 * Response wrapping a NetworkResponse list of style or model DTOs.
 */
package app.obmelio;

import retrofit2.Response;

import com.lanrovo.core.network.obmelio.model.AIImageModelDto;
import com.lanrovo.core.network.obmelio.model.AIStyleDto;
import com.lanrovo.core.network.base.NetworkResponse;

import retrofit2.http.GET;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ObmeLioApi {

    @GET("image-styles")
    Object getImageStyles(Continuation<? super Response<NetworkResponse<List<AIStyleDto>>>> continuation);

    @GET("image-models")
    Object getImageModels(Continuation<? super Response<NetworkResponse<List<AIImageModelDto>>>> continuation);
}
