/*
 * Facade that implements CacheStore and TextToImageRepository by forwarding each call unchanged to
 * one of two injected objects. The CacheStore serves getAll and getById, and the
 * TextToImageRepository serves history, generation and result fetches. It keeps no state of its
 * own, so results, suspension and failures are exactly those of the delegates.
 */
package app.texttoimage7;

import filter.CacheStore;

import app.generator.GenerateImageContinuation;

import app.history.HistoryPageContinuation;

import app.network.parse.TextToImageRepository;

import app.result.ImageResultContinuation;

import com.lanrovo.core.network.texttoimage.model.reuqest.GeneratorImageRequestBodyDto;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.stock.i_2;

public final class ImageGeneratorRepository implements ImageGeneratorApi, TextToImageRepository, CacheStore {
    /**
     * Neither argument is checked. A null delegate shows up as NullPointerException only when one
     * of its forwarded methods is first called.
     */
    public ImageGeneratorRepository( TextToImageRepository textToImageRepository, CacheStore cacheStore ) {
        this.generatorApi = textToImageRepository;
        this.avatarApi = cacheStore;
    }

    @Override // filter.CacheStore
    public final i_2 getAll() {
        return this.avatarApi.getAll();
    }

    @Override // app.network.parse.TextToImageRepository
    public final Object fetchHistoryByProjectIds( List list, ContinuationImpl continuationImpl ) {
        return this.generatorApi.fetchHistoryByProjectIds( list, continuationImpl );
    }

    @Override // app.network.parse.TextToImageRepository
    public final Object fetchHistoryPage( int i, HistoryPageContinuation continuation ) {
        return this.generatorApi.fetchHistoryPage( i, continuation );
    }

    @Override // app.network.parse.TextToImageRepository
    public final Object generateImage( GeneratorImageRequestBodyDto dto, GenerateImageContinuation continuation ) {
        return this.generatorApi.generateImage( dto, continuation );
    }

    @Override // app.network.parse.TextToImageRepository
    public final Object fetchImageResult( long j, ImageResultContinuation continuation ) {
        return this.generatorApi.fetchImageResult( j, continuation );
    }

    @Override // filter.CacheStore
    public final i_2 getById( long j ) {
        return this.avatarApi.getById( j );
    }

    /**
     * Serves all four network methods: both history fetches, generateImage and fetchImageResult.
     */
    public final TextToImageRepository generatorApi;
    /**
     * Serves getAll and getById; nothing else reads it.
     */
    public final CacheStore avatarApi;
}
