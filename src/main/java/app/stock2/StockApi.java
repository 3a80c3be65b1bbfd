package app.stock2;

import network.ApiResult;

import com.lanrovo.core.ApiResponse;
import com.lanrovo.redwood.media.network.StockImageData;
import com.lanrovo.redwood.media.network.StockVideoDataResponse;
import com.lanrovo.redwood.media.network.StockVideoUrlResponse;

import http.HttpGet;
import http.PathParam;
import http.QueryParam;

import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Suspend calls whose paths are relative to the client's base URL. Searches are paged by page and
 * limit. The download call puts stockId into the path and returns a URL response.
 */
public interface StockApi {
    @HttpGet("v1/stock-photos")
    Object searchStockPhotos(@QueryParam("search") String query, @QueryParam("page") int page, @QueryParam("limit") int limit, @QueryParam("orientation") String orientation, Continuation<? super ApiResult<ApiResponse<List<StockImageData>>>> continuation);

    @HttpGet("v1/stock-footage")
    Object searchStockFootage(@QueryParam("search") String query, @QueryParam("page") int page, @QueryParam("limit") int limit, Continuation<? super ApiResult<ApiResponse<StockVideoDataResponse>>> continuation);

    @HttpGet("v1/stock-footage/{stockId}/download")
    Object getStockFootageDownloadUrl(@PathParam("stockId") long stockId, Continuation<? super ApiResult<ApiResponse<StockVideoUrlResponse>>> continuation);
}
