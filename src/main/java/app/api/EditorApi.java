package app.api;

import bn0.r0_2;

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

import en0.b_2;
import en0.c_2;
import en0.e_2;
import en0.f_2;
import en0.o_2;
import en0.s_2;
import en0.t_2;

import java.util.List;

public interface EditorApi {
    /**
     * Paths have no leading slash. A {name} placeholder is filled by the argument annotated s_2
     * with that name.
     */
    @f_2("v1/user-colors")
    Object getUserColors(jj0.c_2<? super r0_2<ApiResponse<List<MyColoItem>>>> continuation);

    @f_2("v1/templates/{templateId}/color-presets")
    Object getColorPresets(@s_2("templateId") long j, jj0.c_2<? super r0_2<ApiResponse<List<List<String>>>>> continuation);

    @f_2("v1/templates/{templateId}/recommended-custom-colors")
    Object getRecommendedColors(@s_2("templateId") long j, jj0.c_2<? super r0_2<ApiResponse<List<List<CustomColorsData>>>>> continuation);

    @f_2("v1/templates/{templateId}/styling")
    Object getStyling(@s_2("templateId") long j, jj0.c_2<? super r0_2<ApiResponse<StyleData>>> continuation);

    /**
     * Unlike the other calls here, this one returns SceneParent directly, not wrapped in
     * ApiResponse.
     */
    @f_2("v1/templates/{templateId}/pluggable-screens")
    Object getPluggableScreens(@s_2("templateId") long j, @t_2("language") String str, jj0.c_2<? super r0_2<SceneParent>> continuation);

    /**
     * Uses the same path as getPluggableScreens plus /search. Language and the search text are
     * both sent as t_2 values.
     */
    @f_2("v1/templates/{templateId}/pluggable-screens/search")
    Object searchPluggableScreens(@s_2("templateId") long j, @t_2("language") String str, @t_2("search") String str2, jj0.c_2<? super r0_2<ApiResponse<List<PluggableScreen>>>> continuation);

    @f_2("v1/templates/{templateId}/template-icons")
    Object getTemplateIcons(@s_2("templateId") long j, jj0.c_2<? super r0_2<ApiResponse<List<String>>>> continuation);

    /**
     * createProject sends templateId, source and language through c_2-annotated parameters rather
     * than the path or t_2 values.
     */
    @e_2
    @o_2("v1/projects")
    Object createProject(@c_2("templateId") long j, @c_2("source") String str, @c_2("language") String str2, jj0.c_2<? super r0_2<ApiResponse<ProjectCreateDto>>> continuation);

    /**
     * presetId is a boxed Long, so it may be null.
     */
    @f_2("v1/projects/trial")
    Object getTrialProject(@t_2("templateId") long j, @t_2("presetId") Long l, jj0.c_2<? super r0_2<ApiResponse<ParentData>>> continuation);

    /**
     * duration is a boxed Double, so it may be null.
     */
    @f_2("v1/sounds/genres")
    Object getSoundGenres(@t_2("duration") Double d, jj0.c_2<? super r0_2<ApiResponse<List<SoundGenre>>>> continuation);

    /**
     * voiceOver and isVoiceSample are boxed Booleans, so either filter may be null.
     */
    @f_2("v1/sounds/usersounds")
    Object getUserSounds(@t_2("order") String str, @t_2("orderBy") String str2, @t_2("voiceOver") Boolean bool, @t_2("isVoiceSample") Boolean bool2, jj0.c_2<? super r0_2<ApiResponse<List<Sound>>>> continuation);

    @b_2("v1/sounds/{soundId}")
    Object deleteSound(@s_2("soundId") long j, jj0.c_2<? super r0_2<ApiResponse<DeleteSoundsResponse>>> continuation);

    @f_2("v1/fonts")
    Object getFonts(@t_2("templateId") long j, jj0.c_2<? super r0_2<ApiResponse<List<FontsData>>>> continuation);

    @f_2("v1/fonts/user-fonts")
    Object getUserFonts(jj0.c_2<? super r0_2<ApiResponse<List<FontsUploadedData>>>> continuation);
}
