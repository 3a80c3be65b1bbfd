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
 * cl0.o0_2.
 */
public interface UserApi {
    /**
     * bundleId and platform are fixed in the path. version and deviceInfo are appended as further
     * query values.
     */
    @fl0.f_2("v1/mobile/versions?bundleId=com.example.mobile&platform=android")
    Object fetchVersions(
            @fl0.t_2("version") String version,
            @fl0.t_2("deviceInfo") String deviceInfo,
            ph0.c_2<? super cl0.o0_2<ApiResponse<Versions>>> continuation
    );

    /**
     * updatePrivacy, updateName and updatePublicShare target the same v1/users/current path, each
     * sending only its own values.
     */
    @fl0.e_2
    @fl0.n_2("v1/users/current")
    Object updatePrivacy(
            @fl0.c_2("privacy") String locale,
            ph0.c_2<? super cl0.o0_2<ApiResponse<PrivacyData>>> continuation
    );

    /**
     * Sends no arguments and leaves the payload type open as ApiResponse<?>. requestDeletion does
     * the same.
     */
    @fl0.o_2("v1/users/current/logout-mobile")
    Object logout(
            ph0.c_2<? super cl0.o0_2<ApiResponse<?>>> continuation
    );

    @fl0.e_2
    @fl0.n_2("v1/users/current")
    Object updateName(
            @fl0.c_2("firstName") String firstName,
            @fl0.c_2("lastName") String lastName,
            ph0.c_2<? super cl0.o0_2<ApiResponse<RegisterDto>>> continuation
    );

    @fl0.e_2
    @fl0.n_2("v1/users/current/notification-tokens")
    Object updateNotificationToken(
            @fl0.c_2("token") String token,
            @fl0.c_2("checked") boolean checked,
            @fl0.c_2("deviceId") String deviceId,
            @fl0.c_2("deviceType") String deviceType,
            ph0.c_2<? super cl0.o0_2<ApiResponse<PrivacyData>>> continuation
    );

    @fl0.e_2
    @fl0.n_2("v1/users/current/notification-settings")
    Object updateNotificationSetting(
            @fl0.c_2("checked") boolean checked,
            @fl0.c_2("channel") String event,
            @fl0.c_2("event") String channel,
            ph0.c_2<? super cl0.o0_2<ApiResponse<PrivacyData>>> continuation
    );

    @fl0.f_2("v1/users/me")
    Object getMe(
            ph0.c_2<? super cl0.o0_2<ApiResponse<MeData>>> continuation
    );

    @fl0.e_2
    @fl0.n_2("v1/users/current")
    Object updatePublicShare(
            @fl0.c_2("publicShare") boolean publicShare,
            ph0.c_2<? super cl0.o0_2<ApiResponse<PrivacyData>>> continuation
    );

    @fl0.o_2("v1/users/deletion-token")
    Object requestDeletion(
            ph0.c_2<? super cl0.o0_2<ApiResponse<?>>> continuation
    );

    /**
     * Unlike the other calls, this response is typed ApiNullableData rather than ApiResponse.
     */
    @fl0.f_2("v1/notifications/message")
    Object getMaintenanceMessage(
            @fl0.t_2("type") String type,
            @fl0.t_2("platform") String platform,
            @fl0.t_2("language") String language,
            ph0.c_2<? super cl0.o0_2<ApiNullableData<MaintenanceResponse>>> continuation
    );

    @fl0.f_2("v1/users/deletion-reasons")
    Object getDeletionReasons(
            @fl0.t_2("language") String language,
            ph0.c_2<? super cl0.o0_2<ApiResponse<List<DeletionReasons>>>> continuation
    );

    /**
     * Takes no arguments; the storage figures come entirely from the server response.
     */
    @fl0.f_2("v1/user-media/stats")
    Object getUserStorage(
            ph0.c_2<? super cl0.o0_2<ApiResponse<UserStorage>>> continuation
    );
}
