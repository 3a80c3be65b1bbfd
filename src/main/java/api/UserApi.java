/*
 * Declares Retrofit suspend endpoints for standard and Google sign-in, sign-up, CSRF token
 * retrieval and password change. The form-encoded calls build their bodies from the @Field
 * parameters. The sign-in and sign-up calls also send devicehash and csrf headers. fetchCsrfToken
 * takes only the devicehash header and returns a String payload. Every result reaches the caller
 * through the Continuation as an o0_2 wrapping an ApiResponse.
 */
package api;

import cl0.o0_2;

import com.lanrovo.core.ApiResponse;
import com.lanrovo.core.models.AuthUser;
import com.lanrovo.core.models.RegisterDto;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface UserApi {
    @FormUrlEncoded
    @POST("v1/users/signin-standard")
    Object signInStandard(
            @Header("devicehash") String deviceHash,
            @Header("csrf") String csrfToken,
            @Field("email") String email,
            @Field("password") String password,
            @Field("mfa_code") Long mfaCode,
            Continuation<? super o0_2<ApiResponse<AuthUser>>> continuation
    );
    @FormUrlEncoded
    @POST("v1/users/sign-google")
    Object signInGoogle(
            @Header("devicehash") String deviceHash,
            @Header("csrf") String csrfToken,
            @Field("googleEmail") String email,
            @Field("googleId") String googleId,
            @Field("idToken") String idToken,
            Continuation<? super o0_2<ApiResponse<AuthUser>>> continuation
    );

    @FormUrlEncoded
    @POST("v1/users/signup-standard")
    Object signUpStandard(
            @Header("devicehash") String deviceHash,
            @Header("csrf") String csrfToken,
            @Field("firstName") String firstName,
            @Field("lastName") String lastName,
            @Field("email") String email,
            @Field("password") String password,
            Continuation<? super o0_2<ApiResponse<RegisterDto>>> continuation
    );
    /**
     * This call sends no body and no csrf header, only devicehash.
     */
    @POST("v1/users/csrf")
    Object fetchCsrfToken(
            @Header("devicehash") String deviceHash,
            Continuation<? super o0_2<ApiResponse<String>>> continuation
    );
    /**
     * Unlike the sign-in calls, this sends neither a devicehash nor a csrf header, and its
     * response is typed as RegisterDto.
     */
    @FormUrlEncoded
    @PATCH("v1/users/current/password")
    Object changePassword(
            @Field("currentPassword") String currentPassword,
            @Field("newPassword") String newPassword,
            Continuation<? super o0_2<ApiResponse<RegisterDto>>> continuation
    );

 }
