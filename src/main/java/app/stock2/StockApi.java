/*
 * Declares a Retrofit service for the stock media backend: paged searches for photos and for
 * footage, plus a lookup of one footage item's download URL. Each method takes a Continuation and
 * returns Object, so callers drive it as a suspending call that yields a Response wrapping an
 * ApiResponse.
 */
package app.stock2;

import retrofit2.Response;

import com.lanrovo.core.ApiResponse;
import com.lanrovo.redwood.media.network.StockImageData;
import com.lanrovo.redwood.media.network.StockVideoDataResponse;
import com.lanrovo.redwood.media.network.StockVideoUrlResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface StockApi {
    @GET("v1/stock-photos")
    Object searchStockPhotos(@Query("search") String query, @Query("page") int page, @Query("limit") int limit, @Query("orientation") String orientation, Continuation<? super Response<ApiResponse<List<StockImageData>>>> continuation);

    @GET("v1/stock-footage")
    Object searchStockFootage(@Query("search") String query, @Query("page") int page, @Query("limit") int limit, Continuation<? super Response<ApiResponse<StockVideoDataResponse>>> continuation);

    /**
     * stockId is written into the path, so id 42 requests v1/stock-footage/42/download.
     */
    @GET("v1/stock-footage/{stockId}/download")
    Object getStockFootageDownloadUrl(@Path("stockId") long stockId, Continuation<? super Response<ApiResponse<StockVideoUrlResponse>>> continuation);
}
