/*
 * Declares Retrofit suspend-style calls for standard sign-in, sign-up, Google sign-in, password
 * change and fetching a csrf value. Sign-in, sign-up and Google sign-in each send devicehash and
 * csrf headers. fetchCsrf sends only devicehash and returns an ApiResponse of String. Every call
 * except fetchCsrf sends form-encoded fields.
 */
package api;

import com.lanrovo.core.ApiResponse;
import com.lanrovo.lanrovo.auth.model.AuthUser;
import com.lanrovo.core.models.RegisterDto;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;

public interface UserAuthApi {

    /**
     * mfaCode is a boxed Long, and Retrofit omits a null Field. A sign-in without a code therefore
     * sends only email and password.
     */
    @FormUrlEncoded
    @POST("v1/users/signin-standard")
    Object signIn(
            @Header("devicehash") String deviceHash,
            @Header("csrf") String csrf,
            @Field("email") String email,
            @Field("password") String password,
            @Field("mfa_code") Long mfaCode,
            Continuation<? super Response<ApiResponse<AuthUser>>> continuation
    );

    @FormUrlEncoded
    @POST("v1/users/signup-standard")
    Object signUp(
            @Header("devicehash") String deviceHash,
            @Header("csrf") String csrf,
            @Field("firstName") String firstName,
            @Field("lastName") String lastName,
            @Field("email") String email,
            @Field("password") String password,
            Continuation<? super Response<ApiResponse<RegisterDto>>> continuation
    );

    /**
     * The googleId and idToken fields are filled from the id and token parameters.
     */
    @FormUrlEncoded
    @POST("v1/users/sign-google")
    Object signInWithGoogle(
            @Header("devicehash") String deviceHash,
            @Header("csrf") String csrf,
            @Field("googleEmail") String googleEmail,
            @Field("googleId") String id,
            @Field("idToken") String token,
            Continuation<? super Response<ApiResponse<AuthUser>>> continuation
    );

    /**
     * No devicehash or csrf header is sent here, unlike the sign-in calls. The body decodes as
     * RegisterDto.
     */
    @FormUrlEncoded
    @PATCH("v1/users/current/password")
    Object changePassword(
            @Field("currentPassword") String currentPassword,
            @Field("newPassword") String newPassword,
            Continuation<? super Response<ApiResponse<RegisterDto>>> continuation
    );

    /**
     * This is a POST with no FormUrlEncoded, so it sends no form fields, only the devicehash
     * header.
     */
    @POST("v1/users/csrf")
    Object fetchCsrf(
            @Header("devicehash") String deviceHash,
            Continuation<? super Response<ApiResponse<String>>> continuation
    );
}
