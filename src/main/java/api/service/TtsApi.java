/*
 * Fetches the text-to-speech voices for a language, sent as a query parameter, as a list of
 * TTSVoiceDto in the ApiResponse envelope.
 */
package api.service;

import com.lanrovo.core.ApiResponse;
import com.lanrovo.core.models.TTSVoiceDto;

import coroutines.Continuation;

import java.util.List;

import responses.ApiResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TtsApi {
    @GET("v1/text-to-speech/voices")
    Object getTtsVoices(@Query("language") String language, Continuation<? super ApiResult<ApiResponse<List<TTSVoiceDto>>>> continuation);
}
