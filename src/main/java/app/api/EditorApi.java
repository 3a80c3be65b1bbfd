/*
 * Declares Retrofit HTTP endpoints for template colors and styling, pluggable screens, projects,
 * sounds and fonts. Each method takes a Kotlin Continuation as its last argument, so Kotlin
 * callers use it as a suspend function that resumes with a Retrofit Response. Every payload except
 * getPluggableScreens' SceneParent arrives wrapped in ApiResponse. Template ids go into the URL
 * path through @Path, filters go into the query string through @Query, and createProject sends
 * form fields instead.
 */
package app.api;

import retrofit2.Response;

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

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

public interface EditorApi {
    @GET("v1/user-colors")
    Object getUserColors(kotlin.coroutines.Continuation<? super Response<ApiResponse<List<MyColoItem>>>> continuation);

    /**
     * The body is a list of presets, each preset itself a list of strings.
     */
    @GET("v1/templates/{templateId}/color-presets")
    Object getColorPresets(@Path("templateId") long j, kotlin.coroutines.Continuation<? super Response<ApiResponse<List<List<String>>>>> continuation);

    @GET("v1/templates/{templateId}/recommended-custom-colors")
    Object getRecommendedColors(@Path("templateId") long j, kotlin.coroutines.Continuation<? super Response<ApiResponse<List<List<CustomColorsData>>>>> continuation);

    @GET("v1/templates/{templateId}/styling")
    Object getStyling(@Path("templateId") long j, kotlin.coroutines.Continuation<? super Response<ApiResponse<StyleData>>> continuation);

    /**
     * A null language is left out of the query string by Retrofit, so only the template id in the
     * path is sent.
     */
    @GET("v1/templates/{templateId}/pluggable-screens")
    Object getPluggableScreens(@Path("templateId") long j, @Query("language") String str, kotlin.coroutines.Continuation<? super Response<SceneParent>> continuation);

    /**
     * Both the language and the search text travel as query parameters on the search sub-path of
     * the same template.
     */
    @GET("v1/templates/{templateId}/pluggable-screens/search")
    Object searchPluggableScreens(@Path("templateId") long j, @Query("language") String str, @Query("search") String str2, kotlin.coroutines.Continuation<? super Response<ApiResponse<List<PluggableScreen>>>> continuation);

    @GET("v1/templates/{templateId}/template-icons")
    Object getTemplateIcons(@Path("templateId") long j, kotlin.coroutines.Continuation<? super Response<ApiResponse<List<String>>>> continuation);

    @FormUrlEncoded
    @POST("v1/projects")
    Object createProject(@Field("templateId") long j, @Field("source") String str, @Field("language") String str2, kotlin.coroutines.Continuation<? super Response<ApiResponse<ProjectCreateDto>>> continuation);

    /**
     * presetId is a boxed Long so callers can pass null; Retrofit then drops the presetId
     * parameter and only templateId is sent.
     */
    @GET("v1/projects/trial")
    Object getTrialProject(@Query("templateId") long j, @Query("presetId") Long l, kotlin.coroutines.Continuation<? super Response<ApiResponse<ParentData>>> continuation);

    /**
     * duration is nullable for the same reason; a null value leaves the request with no query
     * string at all.
     */
    @GET("v1/sounds/genres")
    Object getSoundGenres(@Query("duration") Double d, kotlin.coroutines.Continuation<? super Response<ApiResponse<List<SoundGenre>>>> continuation);

    /**
     * Each of the four filters is nullable, and Retrofit omits any that are null, so passing all
     * nulls sends a bare request to the usersounds path.
     */
    @GET("v1/sounds/usersounds")
    Object getUserSounds(@Query("order") String str, @Query("orderBy") String str2, @Query("voiceOver") Boolean bool, @Query("isVoiceSample") Boolean bool2, kotlin.coroutines.Continuation<? super Response<ApiResponse<List<Sound>>>> continuation);

    @DELETE("v1/sounds/{soundId}")
    Object deleteSound(@Path("soundId") long j, kotlin.coroutines.Continuation<? super Response<ApiResponse<DeleteSoundsResponse>>> continuation);

    /**
     * Unlike the template endpoints above, the template id here is a query parameter rather than a
     * path segment.
     */
    @GET("v1/fonts")
    Object getFonts(@Query("templateId") long j, kotlin.coroutines.Continuation<? super Response<ApiResponse<List<FontsData>>>> continuation);

    @GET("v1/fonts/user-fonts")
    Object getUserFonts(kotlin.coroutines.Continuation<? super Response<ApiResponse<List<FontsUploadedData>>>> continuation);
}
