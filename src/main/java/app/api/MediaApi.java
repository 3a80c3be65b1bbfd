/*
 * Declares upload and lookup calls for media, sound recordings, text-to-speech audio and voice
 * samples, each taking a String argument before its continuation. uploadMediaFile and
 * uploadVoiceSample resolve to ApiResult pairing ApiResponse<MediaData> with ErrorBodyHelper,
 * while the others resolve to r0_2 around ApiResponse. The static helper fills uploadMediaFile's
 * String argument from AppUtils.getMediaUploadUrl().
 */
package app.api;

import app.network.ApiResult;
import app.util6.AppUtils;

import bn0.r0_2;

import com.lanrovo.core.ApiResponse;
import com.lanrovo.core.ErrorBodyHelper;
import com.lanrovo.core.models.MediaSupportData;
import com.lanrovo.videoeditor.data.api.TTSUploadRequestWrapper;
import com.lanrovo.videoeditor.data.models.Sound;
import com.lanrovo.videoeditor.data.models.SoundsResponse;
import com.lanrovo.videoeditor.data.models.media.MediaData;

import en0.a_2;
import en0.f_2;
import en0.l;
import en0.o_2;
import en0.q_2;
import en0.y_2;

import java.util.List;

import jj0.c_2;

import lj0.i_2;

import zk0.w_2;

public interface MediaApi {
    // Uploads a media part to the default media upload URL.
    static Object uploadMediaToDefaultUrl(MediaApi api, w_2 part, i_2 continuation) {
        return api.uploadMediaFile(part, AppUtils.getMediaUploadUrl(), continuation);
    }

    /**
     * The isRecorded and voiceOver flags are sent as ints next to the part, rather than booleans.
     */
    @l
    @o_2
    Object uploadSoundRecording(@q_2 w_2 w_2Var, @q_2("isRecorded") int i, @q_2("voiceOver") int i2, @y_2 String str, c_2<? super r0_2<ApiResponse<SoundsResponse>>> continuation);

    @o_2
    Object uploadTtsAudio(@a_2 TTSUploadRequestWrapper tTSUploadRequestWrapper, @y_2 String str, c_2<? super r0_2<ApiResponse<List<Sound>>>> continuation);

    @f_2
    Object getMediaSupport(@y_2 String str, c_2<? super r0_2<ApiResponse<MediaSupportData>>> continuation);

    @l
    @o_2
    Object uploadMediaFile(@q_2 w_2 w_2Var, @y_2 String str, c_2<? super ApiResult<ApiResponse<MediaData>, ErrorBodyHelper>> continuation);

    /**
     * isVoiceSample is sent as a boolean, unlike the int flags of uploadSoundRecording.
     */
    @l
    @o_2
    Object uploadVoiceSample(@q_2 w_2 w_2Var, @q_2("isVoiceSample") boolean isVoiceSample, @y_2 String str, c_2<? super ApiResult<ApiResponse<MediaData>, ErrorBodyHelper>> continuation);

}
