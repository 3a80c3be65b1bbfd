/*
 * Bundles a RoomDatabase with two adapters: a FavoriteTemplateEntityAdapter built with 0, and a
 * Room EntityUpsertAdapter whose insert side is QueryHelper(9) and whose update side is
 * FavoriteTemplateEntityAdapter(1).
 */
package app.di10;

import app.media3.QueryHelper;

import androidx.room.EntityUpsertAdapter;

import androidx.room.RoomDatabase;

public final class RepositoryHolder {
    public RepositoryHolder( RoomDatabase mediaState ) {
        this.client = mediaState;
        this.cache = new FavoriteTemplateEntityAdapter( 0 );
        this.limiter = new EntityUpsertAdapter( new QueryHelper( 9 ), new FavoriteTemplateEntityAdapter( 1 ) );
    }

    public final FavoriteTemplateEntityAdapter cache;
    public final EntityUpsertAdapter limiter;
    public final RoomDatabase client;
}
