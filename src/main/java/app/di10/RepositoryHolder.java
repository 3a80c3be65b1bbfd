package app.di10;

import app.media3.AudioType;

import app.render.StateHolder;

import app.tasks4.MediaState;

public final class RepositoryHolder {
    public RepositoryHolder( MediaState mediaState ) {
        this.client = mediaState;
        // cache and the adapter inside limiter are separate instances, built with 0 and 1
        // respectively.
        this.cache = new FavoriteTemplateEntityAdapter( 0 );
        this.limiter = new StateHolder( new AudioType( 9 ), new FavoriteTemplateEntityAdapter( 1 ), false );
    }

    public final FavoriteTemplateEntityAdapter cache;
    public final StateHolder limiter;
    public final MediaState client;
}
