package app.network.templates;

import bn0.r0_2;

import com.lanrovo.core.network.base.NetworkResponse;
import com.lanrovo.core.network.templates.model.CategoryTemplatesDto;
import com.lanrovo.core.network.templates.model.RateTemplateDto;
import com.lanrovo.core.network.templates.model.TemplateDataDto;
import com.lanrovo.core.network.templates.model.TemplateDto;
import com.lanrovo.core.network.templates.model.TemplateRatingDto;
import com.lanrovo.core.network.templates.model.UserExportDto;

import en0.b_2;
import en0.e_2;
import en0.f_2;
import en0.o_2;
import en0.s_2;
import en0.t_2;

import java.util.List;

import jj0.c_2;

import kotlinx.serialization.json.JsonElement;

/**
 * Every method takes a continuation, so each is a suspending call. Each {name} in a path is filled
 * from the s_2 parameter with that name.
 */
public interface TemplateApi {
    @f_2("v1/favorites/video-templates/ids")
    Object getFavoriteTemplateIds(c_2<? super r0_2<NetworkResponse<List<Long>>>> continuation);

    /**
     * This uses the same path as removeFavoriteTemplate. Only the method annotation tells adding
     * from removing.
     */
    @o_2("v1/favorites/video-templates/{templateId}")
    Object addFavoriteTemplate(@s_2("templateId") long templateId, c_2<? super r0_2<NetworkResponse<JsonElement>>> continuation);

    @f_2("v1/favorites/video-templates")
    Object getFavoriteTemplates(@t_2("language") String language, @t_2("offset") int offset, @t_2("limit") int limit, c_2<? super r0_2<NetworkResponse<List<TemplateDto>>>> continuation);

    /**
     * The rating goes in the en0.c_2 field, not in the path or query. The templateId is in the
     * path.
     */
    @e_2
    @o_2("v1/templates/{templateId}/rating")
    Object rateTemplate(@s_2("templateId") long templateId, @en0.c_2("rating") double rating, c_2<? super r0_2<NetworkResponse<RateTemplateDto>>> continuation);

    @f_2("v1/templates/{templateId}/rating")
    Object getTemplateRating(@s_2("templateId") long templateId, c_2<? super r0_2<NetworkResponse<TemplateRatingDto>>> continuation);

    /**
     * The page size is fixed at 20 in the path, and callers cannot change it. Only offset moves
     * between pages.
     */
    @f_2("v1/templates/search?limit=20")
    Object searchTemplates(@t_2("offset") int offset, @t_2("category") Integer category, @t_2("orderBy") String orderBy, @t_2("search") String search, @t_2("language") String language, @t_2("aspectRatio") String aspectRatio, @t_2("durationMin") Integer durationMin, @t_2("durationMax") Integer durationMax, @t_2("style") String style, @t_2("mode") String mode, @t_2("fps") Integer fps, @t_2("type") String type, @t_2("screenCount") Integer screenCount, @t_2("hasMl") Boolean hasMl, c_2<? super r0_2<NetworkResponse<TemplateDataDto>>> continuation);

    @f_2("v1/projects/hd")
    Object getUserExports(@t_2("offset") int offset, @t_2("limit") int limit, @t_2("screenCount") int screenCount, @t_2("categoryId") Integer categoryId, c_2<? super r0_2<NetworkResponse<List<UserExportDto>>>> continuation);

    @b_2("v1/favorites/video-templates/{templateId}")
    Object removeFavoriteTemplate(@s_2("templateId") long templateId, c_2<? super r0_2<NetworkResponse<JsonElement>>> continuation);

    /**
     * All category ids are sent under the single query name categoryIds.
     */
    @f_2("v1/templates/templates-by-categories")
    Object getTemplatesByCategories(@t_2("language") String language, @t_2("categoryIds") List<Integer> categoryIds, @t_2("offset") int offset, @t_2("limit") int limit, @t_2("screenCount") Integer screenCount, c_2<? super r0_2<NetworkResponse<List<CategoryTemplatesDto>>>> continuation);

    /**
     * templateId is an int here, but the other template endpoints take long. Ids above
     * Integer.MAX_VALUE cannot be fetched by this call.
     */
    @f_2("v1/templates/{templateId}")
    Object getTemplate(@s_2("templateId") int templateId, @t_2("language") String language, c_2<? super r0_2<NetworkResponse<TemplateDto>>> continuation);
}
