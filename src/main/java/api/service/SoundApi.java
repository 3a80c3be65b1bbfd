/*
 * Declares media and sound upload endpoints whose full address is given on each call through @Url,
 * so none of them depends on the base URL. getMedia reports failures as an Outcome typed with
 * ErrorBodyHelper. The others return a plain Retrofit Response, which carries status and body
 * without throwing on a non-success code.
 */
package api.service;

import com.google.android.gms.internal.measurement.ServiceUrls;
import com.lanrovo.core.ApiResponse;
import com.lanrovo.core.ErrorBodyHelper;
import com.lanrovo.core.models.MediaSupportData;
import com.lanrovo.videoeditor.data.api.TTSUploadRequestWrapper;
import com.lanrovo.videoeditor.data.models.Sound;
import com.lanrovo.videoeditor.data.models.SoundsResponse;
import com.lanrovo.videoeditor.data.models.media.MediaData;

import kotlin.coroutines.Continuation;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Response;

import api.result.Outcome;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface SoundApi {

    @POST
    @Multipart
    Object getMedia(@Part MultipartBody.Part part, @Url String url, Continuation<? super Outcome<ApiResponse<MediaData>, ErrorBodyHelper>> continuation);

    // Uses the default upload address when none is given.
    static Object getMedia$default(SoundApi soundApi, MultipartBody.Part part, Continuation continuation) {
        // The instance comes in as a parameter because a static interface method has no receiver.
        // ServiceUrls.mediaApi() is used as the address.
        return soundApi.getMedia(part, ServiceUrls.mediaApi(), continuation);
    }

    @GET
    Object getMediaSupport(@Url String url, Continuation<? super Response<ApiResponse<MediaSupportData>>> continuation);

    @POST
    @Multipart
    Object uploadRecording(@Part MultipartBody.Part part, @Part("isRecorded") int isRecorded, @Part("voiceOver") int voiceOver, @Url String url, Continuation<? super Response<ApiResponse<SoundsResponse>>> continuation);

    @POST
    Object uploadTtsAudio(@Body TTSUploadRequestWrapper request, @Url String url, Continuation<? super Response<ApiResponse<List<Sound>>>> continuation);
}
