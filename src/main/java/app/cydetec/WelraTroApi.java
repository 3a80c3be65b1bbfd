/*
 * Retrofit service for the avatar endpoints under v1/gen-ai: a gift check, a project lookup by id,
 * an avatar list and a POST that starts generation. Each method is a suspend function in JVM form,
 * taking a Continuation and returning Object. Each yields a Retrofit Response wrapping a
 * NetworkResponse.
 */
package app.cydetec;

import com.lanrovo.core.network.welratro.model.WelraTroDto;
import com.lanrovo.core.network.welratro.model.WelraTroGenerateDto;
import com.lanrovo.core.network.welratro.model.WelraTroGenerateRequest;
import com.lanrovo.core.network.welratro.model.WelraTroGiftDto;
import com.lanrovo.core.network.welratro.model.WelraTroProjectInfoDto;
import com.lanrovo.core.network.base.NetworkResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface WelraTroApi {
    @GET("v1/gen-ai/avatar/giftChecker")
    Object checkGift(Continuation<? super Response<NetworkResponse<WelraTroGiftDto>>> continuation);

    /**
     * j fills the {avatarProjectId} path segment.
     */
    @GET("v1/gen-ai/avatar/{avatarProjectId}")
    Object getProjectInfo(@Path("avatarProjectId") long j, Continuation<? super Response<NetworkResponse<WelraTroProjectInfoDto>>> continuation);

    @GET("v1/gen-ai/avatars")
    Object listAvatars(Continuation<? super Response<NetworkResponse<List<WelraTroDto>>>> continuation);

    /**
     * The request object is sent as the HTTP request body.
     */
    @POST("v1/gen-ai/generate-avatar")
    Object generateAvatar(@Body WelraTroGenerateRequest welraTroGenerateRequest, Continuation<? super Response<NetworkResponse<WelraTroGenerateDto>>> continuation);
}
