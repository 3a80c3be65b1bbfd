/*
 * Declares Retrofit endpoints for the user's profile, privacy, notifications, deletion, logout,
 * storage stats, app versions and maintenance messages. Each method takes a Kotlin Continuation as
 * its last parameter, so Kotlin callers treat it as a suspend function. Each one yields a
 * retrofit2.Response around an ApiResponse body, or around an ApiNullableData body for the
 * maintenance message.
 */
package app.account2;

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

// HTTP endpoints for the current user's account, settings and app metadata.
public interface UserApiService {
    
    @retrofit2.http.GET("v1/users/me")
    Object getMe(kotlin.coroutines.Continuation<? super retrofit2.Response<ApiResponse<MeData>>> continuation);

    @retrofit2.http.GET("v1/user-media/stats")
    Object getStorageStats(kotlin.coroutines.Continuation<? super retrofit2.Response<ApiResponse<UserStorage>>> continuation);

    /**
     * updateName, updatePrivacy and updatePublicShare all PATCH the same v1/users/current path as
     * form fields, each sending only its own fields. updateName expects a RegisterDto back and the
     * other two expect PrivacyData.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.PATCH("v1/users/current")
    Object updateName(@retrofit2.http.Field("firstName") String firstName, @retrofit2.http.Field("lastName") String lastName, kotlin.coroutines.Continuation<? super retrofit2.Response<ApiResponse<RegisterDto>>> continuation);

    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.PATCH("v1/users/current")
    Object updatePrivacy(@retrofit2.http.Field("privacy") String privacy, kotlin.coroutines.Continuation<? super retrofit2.Response<ApiResponse<PrivacyData>>> continuation);

    /**
     * bundleId and platform are fixed in the path's query string, and Retrofit appends version and
     * deviceInfo after them.
     */
    @retrofit2.http.GET("v1/mobile/versions?bundleId=com.example.jalvomex&platform=android")
    Object getVersions(@retrofit2.http.Query("version") String version, @retrofit2.http.Query("deviceInfo") String deviceInfo, kotlin.coroutines.Continuation<? super retrofit2.Response<ApiResponse<Versions>>> continuation);

    /**
     * The boolean is form-encoded as its text, true or false.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.PATCH("v1/users/current")
    Object updatePublicShare(@retrofit2.http.Field("publicShare") boolean publicShare, kotlin.coroutines.Continuation<? super retrofit2.Response<ApiResponse<PrivacyData>>> continuation);

    /**
     * This is a bodiless POST whose ApiResponse payload type is left open as a wildcard, as for
     * logoutMobile.
     */
    @retrofit2.http.POST("v1/users/deletion-token")
    Object requestDeletionToken(kotlin.coroutines.Continuation<? super retrofit2.Response<ApiResponse<?>>> continuation);

    /**
     * Each call sends one checked flag together with a single channel and event, all as form
     * fields.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.PATCH("v1/users/current/notification-settings")
    Object updateNotificationSettings(@retrofit2.http.Field("checked") boolean checked, @retrofit2.http.Field("channel") String channel, @retrofit2.http.Field("event") String event, kotlin.coroutines.Continuation<? super retrofit2.Response<ApiResponse<PrivacyData>>> continuation);

    @retrofit2.http.POST("v1/users/current/logout-mobile")
    Object logoutMobile(kotlin.coroutines.Continuation<? super retrofit2.Response<ApiResponse<?>>> continuation);

    /**
     * Retrofit leaves a null language out of the query instead of sending it empty.
     */
    @retrofit2.http.GET("v1/users/deletion-reasons")
    Object getDeletionReasons(@retrofit2.http.Query("language") String language, kotlin.coroutines.Continuation<? super retrofit2.Response<ApiResponse<List<DeletionReasons>>>> continuation);

    /**
     * Sends the token, the checked flag and the device fields as form data; Retrofit drops any
     * field whose value is null.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.PATCH("v1/users/current/notification-tokens")
    Object registerNotificationToken(@retrofit2.http.Field("token") String token, @retrofit2.http.Field("checked") boolean checked, @retrofit2.http.Field("deviceId") String deviceId, @retrofit2.http.Field("deviceType") String deviceType, kotlin.coroutines.Continuation<? super retrofit2.Response<ApiResponse<PrivacyData>>> continuation);

    /**
     * This is the only endpoint whose body type is ApiNullableData instead of ApiResponse, and it
     * takes type, platform and language as query values.
     */
    @retrofit2.http.GET("v1/notifications/message")
    Object getMaintenanceMessage(@retrofit2.http.Query("type") String type, @retrofit2.http.Query("platform") String platform, @retrofit2.http.Query("language") String language, kotlin.coroutines.Continuation<? super retrofit2.Response<ApiNullableData<MaintenanceResponse>>> continuation);
}
