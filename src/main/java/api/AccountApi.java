/*
 * Declares Retrofit suspend endpoints for refreshing tokens and deleting the account. Each returns
 * Object and delivers a Response wrapping ApiResponse through its Continuation.
 */
package api;

import retrofit2.Response;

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
    @POST("v1/users/refresh-token")
    Object refreshToken(
        @Body RefreshDto request,
        @Header("deviceHash") String deviceHash,
        Continuation<? super Response<ApiResponse<TokenPair>>> continuation
    );
    @HTTP(
        method = "DELETE",
        path = "v1/users",
        hasBody = true
    )
    Object deleteAccount(
        @Body DeleteAccountRequest request,
        Continuation<? super Response<ApiResponse<Object>>> continuation
    );

}
