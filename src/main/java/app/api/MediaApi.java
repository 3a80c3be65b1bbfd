package app.api;

import app.network.ApiResult;
import app.util6.AppUtils;

import retrofit2.Response;

import com.lanrovo.core.ApiResponse;
import com.lanrovo.core.ErrorBodyHelper;
import com.lanrovo.core.models.MediaSupportData;
import com.lanrovo.videoeditor.data.api.TTSUploadRequestWrapper;
import com.lanrovo.videoeditor.data.models.Sound;
import com.lanrovo.videoeditor.data.models.SoundsResponse;
import com.lanrovo.videoeditor.data.models.media.MediaData;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Url;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;


public interface MediaApi {
    // Uploads a media part to the default media upload URL.
    static Object uploadMediaToDefaultUrl(MediaApi api, okhttp3.MultipartBody.Part part, SuspendLambda continuation) {
        // Passes the URL from AppUtils.getMediaUploadUrl, so callers need not supply one.
        return api.uploadMediaFile(part, AppUtils.getMediaUploadUrl(), continuation);
    }

    /**
     * These methods have no path in their annotations, so each call carries its target in the y_2
     * String. isRecorded and voiceOver are ints here.
     */
    @Multipart
    @POST
    Object uploadSoundRecording(@retrofit2.http.Part okhttp3.MultipartBody.Part w_2Var, @retrofit2.http.Part("isRecorded") int i, @retrofit2.http.Part("voiceOver") int i2, @Url String str, Continuation<? super Response<ApiResponse<SoundsResponse>>> continuation);

    @POST
    Object uploadTtsAudio(@Body TTSUploadRequestWrapper tTSUploadRequestWrapper, @Url String str, Continuation<? super Response<ApiResponse<List<Sound>>>> continuation);

    @GET
    Object getMediaSupport(@Url String str, Continuation<? super Response<ApiResponse<MediaSupportData>>> continuation);

    /**
     * uploadMediaFile and uploadVoiceSample return ApiResult carrying ErrorBodyHelper, unlike the
     * r0_2 wrapper used by the other calls.
     */
    @Multipart
    @POST
    Object uploadMediaFile(@retrofit2.http.Part okhttp3.MultipartBody.Part w_2Var, @Url String str, Continuation<? super ApiResult<ApiResponse<MediaData>, ErrorBodyHelper>> continuation);

    @Multipart
    @POST
    Object uploadVoiceSample(@retrofit2.http.Part okhttp3.MultipartBody.Part w_2Var, @retrofit2.http.Part("isVoiceSample") boolean isVoiceSample, @Url String str, Continuation<? super ApiResult<ApiResponse<MediaData>, ErrorBodyHelper>> continuation);

}
