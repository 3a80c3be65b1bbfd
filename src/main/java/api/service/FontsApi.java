/*
 * Declares Retrofit endpoints for fonts, trial and new projects, template styling, colours,
 * pluggable screens and sounds. Each method is suspend-style: it takes a Continuation as its last
 * parameter and returns Object. Each result arrives wrapped in ApiResult, and all but one are also
 * inside the shared ApiResponse envelope. The relative paths resolve against the base URL of the
 * Retrofit instance that creates this interface.
 */
package api.service;

import com.lanrovo.core.ApiResponse;
import com.lanrovo.videoeditor.data.models.DeleteSoundsResponse;
import com.lanrovo.videoeditor.data.models.PluggableScreen;
import com.lanrovo.videoeditor.data.models.ProjectCreateDto;
import com.lanrovo.videoeditor.data.models.Sound;
import com.lanrovo.videoeditor.data.models.SoundGenre;
import com.lanrovo.videoeditor.data.models.color.CustomColorsData;
import com.lanrovo.videoeditor.data.models.color.MyColoItem;
import com.lanrovo.videoeditor.data.models.font.FontsData;
import com.lanrovo.videoeditor.data.models.font.FontsUploadedData;
import com.lanrovo.videoeditor.data.models.projectdatamodel.ParentData;
import com.lanrovo.videoeditor.data.models.scenemodel.SceneParent;
import com.lanrovo.videoeditor.data.models.stylemodel.StyleData;

import coroutines.Continuation;

import java.util.List;

import responses.ApiResult;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FontsApi {
    @GET("v1/fonts/user-fonts")
    Object getUserFonts(Continuation<? super ApiResult<ApiResponse<List<FontsUploadedData>>>> continuation);

    @GET("v1/projects/trial")
    Object getTrialProject(@Query("templateId") long templateId, @Query("presetId") Long presetId, Continuation<? super ApiResult<ApiResponse<ParentData>>> continuation);

    @GET("v1/fonts")
    Object getFonts(@Query("templateId") long templateId, Continuation<? super ApiResult<ApiResponse<List<FontsData>>>> continuation);

    @GET("v1/templates/{templateId}/styling")
    Object getTemplateStyling(@Path("templateId") long templateId, Continuation<? super ApiResult<ApiResponse<StyleData>>> continuation);

    @GET("v1/user-colors")
    Object getUserColors(Continuation<? super ApiResult<ApiResponse<List<MyColoItem>>>> continuation);

    @GET("v1/templates/{templateId}/color-presets")
    Object getColorPresets(@Path("templateId") long templateId, Continuation<? super ApiResult<ApiResponse<List<List<String>>>>> continuation);

    @GET("v1/templates/{templateId}/pluggable-screens")
    Object getPluggableScreens(@Path("templateId") long templateId, @Query("language") String language, Continuation<? super ApiResult<SceneParent>> continuation);

    @GET("v1/templates/{templateId}/pluggable-screens/search")
    Object searchPluggableScreens(@Path("templateId") long templateId, @Query("language") String language, @Query("search") String search, Continuation<? super ApiResult<ApiResponse<List<PluggableScreen>>>> continuation);

    @GET("v1/sounds/genres")
    Object getSoundGenres(@Query("duration") Double duration, Continuation<? super ApiResult<ApiResponse<List<SoundGenre>>>> continuation);

    @GET("v1/sounds/usersounds")
    Object getUserSounds(Continuation<? super ApiResult<ApiResponse<List<Sound>>>> continuation);

    @DELETE("v1/sounds/{soundId}")
    Object deleteSound(@Path("soundId") long soundId, Continuation<? super ApiResult<ApiResponse<DeleteSoundsResponse>>> continuation);

    @GET("v1/templates/{templateId}/recommended-custom-colors")
    Object getRecommendedCustomColors(@Path("templateId") long templateId, Continuation<? super ApiResult<ApiResponse<List<List<CustomColorsData>>>>> continuation);

    @GET("v1/templates/{templateId}/template-icons")
    Object getTemplateIcons(@Path("templateId") long templateId, Continuation<? super ApiResult<ApiResponse<List<String>>>> continuation);

    @POST("v1/projects")
    @FormUrlEncoded
    Object createProject(@Field("templateId") long templateId, @Field("source") String source, @Field("language") String language, Continuation<? super ApiResult<ApiResponse<ProjectCreateDto>>> continuation);
}
