package app.network.quaverio;

import cl0.o0_2;

import com.lanrovo.core.network.base.NetworkResponse;
import com.lanrovo.core.network.quaverio.model.response.QuaveRioItemDto;
import com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioRequestBodyDto;

import fl0.a_2;
import fl0.f_2;
import fl0.o_2;
import fl0.t_2;

import java.util.List;

import ph0.c_2;

public interface QuaveRioApi {
    /**
     * Each id becomes its own projectIds[] query value; an empty list sends none.
     */
    @f_2("videos")
    Object getVideosByProjectIds(@t_2("projectIds[]") List<Long> list, c_2<? super o0_2<NetworkResponse<List<QuaveRioItemDto>>>> continuation);

    /**
     * Paging reads the same path; offset counts items, not pages.
     */
    @f_2("videos")
    Object getVideosPage(@t_2("limit") int i, @t_2("offset") int i2, c_2<? super o0_2<NetworkResponse<List<QuaveRioItemDto>>>> continuation);

    /**
     * The request DTO is serialized whole as the body.
     */
    @o_2("videos")
    Object createVideo(@a_2 GenerateQuaveRioRequestBodyDto generateQuaveRioRequestBodyDto, c_2<? super o0_2<NetworkResponse<QuaveRioItemDto>>> continuation);
}
