package api;

import cl0.o0_2;

import com.lanrovo.core.ApiResponse;
import com.lanrovo.core.TokenPair;
import com.lanrovo.core.models.RefreshDto;
import com.lanrovo.core.viewbinding.DeleteAccountRequest;

import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface AccountApi {
    /**
     * The header is spelled deviceHash here and devicehash elsewhere; HTTP header names are
     * case-insensitive.
     */
    @POST("v1/users/refresh-token")
    Object refreshToken(
        @Body RefreshDto request,
        @Header("deviceHash") String deviceHash,
        Continuation<? super o0_2<ApiResponse<TokenPair>>> continuation
    );
    @HTTP(
        method = "DELETE",
        path = "v1/users",
        hasBody = true
    )
    Object deleteAccount(
        @Body DeleteAccountRequest request,
        Continuation<? super o0_2<ApiResponse<Object>>> continuation
    );

}
