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
    
    @en0.f_2("v1/users/me")
    Object getMe(jj0.c_2<? super bn0.r0_2<ApiResponse<MeData>>> continuation);

    @en0.f_2("v1/user-media/stats")
    Object getStorageStats(jj0.c_2<? super bn0.r0_2<ApiResponse<UserStorage>>> continuation);

    /**
     * Name, privacy and public-share updates all hit v1/users/current. Each sends only its own
     * form fields.
     */
    @en0.e_2
    @en0.n_2("v1/users/current")
    Object updateName(@en0.c_2("firstName") String firstName, @en0.c_2("lastName") String lastName, jj0.c_2<? super bn0.r0_2<ApiResponse<RegisterDto>>> continuation);

    @en0.e_2
    @en0.n_2("v1/users/current")
    Object updatePrivacy(@en0.c_2("privacy") String privacy, jj0.c_2<? super bn0.r0_2<ApiResponse<PrivacyData>>> continuation);

    /**
     * Bundle id and platform are fixed in the path. Only version and deviceInfo vary per call.
     */
    @en0.f_2("v1/mobile/versions?bundleId=com.example.jalvomex&platform=android")
    Object getVersions(@en0.t_2("version") String version, @en0.t_2("deviceInfo") String deviceInfo, jj0.c_2<? super bn0.r0_2<ApiResponse<Versions>>> continuation);

    @en0.e_2
    @en0.n_2("v1/users/current")
    Object updatePublicShare(@en0.c_2("publicShare") boolean publicShare, jj0.c_2<? super bn0.r0_2<ApiResponse<PrivacyData>>> continuation);

    /**
     * The response type is a wildcard, so any payload is accepted and left untyped.
     */
    @en0.o_2("v1/users/deletion-token")
    Object requestDeletionToken(jj0.c_2<? super bn0.r0_2<ApiResponse<?>>> continuation);

    /**
     * One call toggles one channel and event pair.
     */
    @en0.e_2
    @en0.n_2("v1/users/current/notification-settings")
    Object updateNotificationSettings(@en0.c_2("checked") boolean checked, @en0.c_2("channel") String channel, @en0.c_2("event") String event, jj0.c_2<? super bn0.r0_2<ApiResponse<PrivacyData>>> continuation);

    /**
     * Takes no arguments. The server identifies the session from the request itself.
     */
    @en0.o_2("v1/users/current/logout-mobile")
    Object logoutMobile(jj0.c_2<? super bn0.r0_2<ApiResponse<?>>> continuation);

    @en0.f_2("v1/users/deletion-reasons")
    Object getDeletionReasons(@en0.t_2("language") String language, jj0.c_2<? super bn0.r0_2<ApiResponse<List<DeletionReasons>>>> continuation);

    /**
     * Registers or unregisters this device's token. The checked flag selects which.
     */
    @en0.e_2
    @en0.n_2("v1/users/current/notification-tokens")
    Object registerNotificationToken(@en0.c_2("token") String token, @en0.c_2("checked") boolean checked, @en0.c_2("deviceId") String deviceId, @en0.c_2("deviceType") String deviceType, jj0.c_2<? super bn0.r0_2<ApiResponse<PrivacyData>>> continuation);

    /**
     * The response is ApiNullableData, so a missing message must be handled as absent data.
     */
    @en0.f_2("v1/notifications/message")
    Object getMaintenanceMessage(@en0.t_2("type") String type, @en0.t_2("platform") String platform, @en0.t_2("language") String language, jj0.c_2<? super bn0.r0_2<ApiNullableData<MaintenanceResponse>>> continuation);
}
