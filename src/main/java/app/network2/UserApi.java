/*
 * Retrofit service for the current user's account: app versions, profile and password changes,
 * privacy and notification settings, logout, account deletion, maintenance messages and storage
 * stats. Paths are relative, so Retrofit resolves each one against the base URL of the instance
 * that creates the service. GET methods send their arguments as query parameters, and the
 * FormUrlEncoded PATCH methods send theirs as form fields in the request body. The two POST
 * methods, logout and requestDeletion, take no arguments, and their bodies are read as ApiResponse
 * of an unknown type.
 */
package app.network2;

import com.lanrovo.core.ApiNullableData;
import com.lanrovo.core.ApiResponse;
import com.lanrovo.core.MaintenanceResponse;
import com.lanrovo.core.UserStorage;
import com.lanrovo.core.Versions;
import com.lanrovo.core.models.MeData;
import com.lanrovo.core.models.PrivacyData;
import com.lanrovo.core.models.RegisterDto;
import com.lanrovo.core.viewbinding.DeletionReasons;
import java.util.List;

/**
 * Every call is suspending-style: the last continuation argument receives the response wrapped in
 * retrofit2.Response.
 */
public interface UserApi {
    /**
     * bundleId and platform are fixed in the path string, and version and deviceInfo are appended
     * after them. Retrofit leaves out a Query whose value is null.
     */
    @retrofit2.http.GET("v1/mobile/versions?bundleId=com.example.mobile&platform=android")
    Object fetchVersions(
            @retrofit2.http.Query("version") String version,
            @retrofit2.http.Query("deviceInfo") String deviceInfo,
            kotlin.coroutines.Continuation<? super retrofit2.Response<ApiResponse<Versions>>> continuation
    );

    /**
     * updatePrivacy, updateName and updatePublicShare all PATCH the same path and differ only in
     * the form fields they send; this one sends its single argument as the privacy field.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.PATCH("v1/users/current")
    Object updatePrivacy(
            @retrofit2.http.Field("privacy") String locale,
            kotlin.coroutines.Continuation<? super retrofit2.Response<ApiResponse<PrivacyData>>> continuation
    );

    @retrofit2.http.POST("v1/users/current/logout-mobile")
    Object logout(
            kotlin.coroutines.Continuation<? super retrofit2.Response<ApiResponse<?>>> continuation
    );

    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.PATCH("v1/users/current")
    Object updateName(
            @retrofit2.http.Field("firstName") String firstName,
            @retrofit2.http.Field("lastName") String lastName,
            kotlin.coroutines.Continuation<? super retrofit2.Response<ApiResponse<RegisterDto>>> continuation
    );

    /**
     * The boolean is sent as its string form, true or false, beside the token and the device
     * identifiers; a FormUrlEncoded method needs at least one Field, which each of these has.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.PATCH("v1/users/current/notification-tokens")
    Object updateNotificationToken(
            @retrofit2.http.Field("token") String token,
            @retrofit2.http.Field("checked") boolean checked,
            @retrofit2.http.Field("deviceId") String deviceId,
            @retrofit2.http.Field("deviceType") String deviceType,
            kotlin.coroutines.Continuation<? super retrofit2.Response<ApiResponse<PrivacyData>>> continuation
    );

    /**
     * The second argument is sent as the channel field and the third as the event field.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.PATCH("v1/users/current/notification-settings")
    Object updateNotificationSetting(
            @retrofit2.http.Field("checked") boolean checked,
            @retrofit2.http.Field("channel") String event,
            @retrofit2.http.Field("event") String channel,
            kotlin.coroutines.Continuation<? super retrofit2.Response<ApiResponse<PrivacyData>>> continuation
    );

    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.PATCH("v1/users/current/password")
    Object changePassword(
            @retrofit2.http.Field("currentPassword") String currentPassword,
            @retrofit2.http.Field("newPassword") String newPassword,
            kotlin.coroutines.Continuation<? super retrofit2.Response<ApiResponse<RegisterDto>>> continuation
    );

    @retrofit2.http.GET("v1/users/me")
    Object getMe(
            kotlin.coroutines.Continuation<? super retrofit2.Response<ApiResponse<MeData>>> continuation
    );

    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.PATCH("v1/users/current")
    Object updatePublicShare(
            @retrofit2.http.Field("publicShare") boolean publicShare,
            kotlin.coroutines.Continuation<? super retrofit2.Response<ApiResponse<PrivacyData>>> continuation
    );

    @retrofit2.http.POST("v1/users/deletion-token")
    Object requestDeletion(
            kotlin.coroutines.Continuation<? super retrofit2.Response<ApiResponse<?>>> continuation
    );

    /**
     * Unlike the other calls, this body is read as ApiNullableData, and all three values go into
     * the query string.
     */
    @retrofit2.http.GET("v1/notifications/message")
    Object getMaintenanceMessage(
            @retrofit2.http.Query("type") String type,
            @retrofit2.http.Query("platform") String platform,
            @retrofit2.http.Query("language") String language,
            kotlin.coroutines.Continuation<? super retrofit2.Response<ApiNullableData<MaintenanceResponse>>> continuation
    );

    /**
     * The body is read as a list of DeletionReasons for the given language.
     */
    @retrofit2.http.GET("v1/users/deletion-reasons")
    Object getDeletionReasons(
            @retrofit2.http.Query("language") String language,
            kotlin.coroutines.Continuation<? super retrofit2.Response<ApiResponse<List<DeletionReasons>>>> continuation
    );

    @retrofit2.http.GET("v1/user-media/stats")
    Object getUserStorage(
            kotlin.coroutines.Continuation<? super retrofit2.Response<ApiResponse<UserStorage>>> continuation
    );
}
