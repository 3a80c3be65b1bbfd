package app.api;

import retrofit2.Response;

import com.lanrovo.core.ApiResponse;
import com.lanrovo.core.models.TTSVoiceDto;

import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface TtsApi {
    /**
     * Voices are requested for the given language value.
     */
    @GET("v1/text-to-speech/voices")
    Object getTtsVoices(@Query("language") String str, Continuation<? super Response<ApiResponse<List<TTSVoiceDto>>>> continuation);
}
