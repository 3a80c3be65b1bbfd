package api.service;

import com.google.android.gms.internal.measurement.UrlDefaults;
import com.lanrovo.core.ApiResponse;
import com.lanrovo.core.ErrorBodyHelper;
import com.lanrovo.core.models.MediaSupportData;
import com.lanrovo.videoeditor.data.api.TTSUploadRequestWrapper;
import com.lanrovo.videoeditor.data.models.Sound;
import com.lanrovo.videoeditor.data.models.SoundsResponse;
import com.lanrovo.videoeditor.data.models.media.MediaData;

import continuations.SuspendLambda;

import coroutines.Continuation;

import java.util.List;

import net.FormPart;

import responses.ApiResult;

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
    Object getMedia(@Part FormPart part, @Url String url, Continuation<? super Outcome<ApiResponse<MediaData>, ErrorBodyHelper>> continuation);

    // Uses the default upload address when none is given.
    static Object getMedia$default(SoundApi soundApi, FormPart part, SuspendLambda continuation) {
        return soundApi.getMedia(part, UrlDefaults.defaultMediaUrl(), continuation);
    }

    @GET
    Object getMediaSupport(@Url String url, Continuation<? super ApiResult<ApiResponse<MediaSupportData>>> continuation);

    /**
     * The isRecorded and voiceOver flags go as separate multipart parts beside the file part.
     */
    @POST
    @Multipart
    Object uploadRecording(@Part FormPart part, @Part("isRecorded") int isRecorded, @Part("voiceOver") int voiceOver, @Url String url, Continuation<? super ApiResult<ApiResponse<SoundsResponse>>> continuation);

    /**
     * A plain body, not multipart. The reply is a list of Sound, not a single item.
     */
    @POST
    Object uploadTtsAudio(@Body TTSUploadRequestWrapper request, @Url String url, Continuation<? super ApiResult<ApiResponse<List<Sound>>>> continuation);
}
