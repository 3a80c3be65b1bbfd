package app.inspiration2;

import bn0.r0_2;

import com.lanrovo.core.network.base.NetworkResponse;
import com.lanrovo.core.network.inspiration.model.response.InspirationCategoryDto;
import com.lanrovo.core.network.inspiration.model.response.InspirationPresetDto;

import en0.f_2;
import en0.t_2;

import jj0.c_2;

import java.util.List;

public interface InspirationApi {
    /**
     * Both endpoint strings carry the fixed entityTypeId=1, so every request sends it.
     */
    @f_2("v1/ai/presets/categories?entityTypeId=1")
    Object fetchCategories(@t_2("language") String language, c_2<? super r0_2<NetworkResponse<List<InspirationCategoryDto>>>> continuation);

    /**
     * Presets are paged by limit and offset. The category ids are sent under the name
     * "categoryIds[]".
     */
    @f_2("v1/ai/presets?entityTypeId=1")
    Object fetchPresets(@t_2("categoryIds[]") List<Long> categoryIds, @t_2("limit") int limit, @t_2("offset") int offset, c_2<? super r0_2<NetworkResponse<List<InspirationPresetDto>>>> continuation);
}
