/*
 * Creates one of three database-backed objects from a LanrovoDatabase_Impl, choosing which by the
 * index given at construction.
 */
package app.database2;

import app.scheduling.CategoryTemplatesReader;
import app.scheduling.RepositoryProvider;
import app.scheduling.ServiceProvider;

import com.lanrovo.core.database.LanrovoDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class DaoFactory implements Function0 {

        public final int index;
        public final LanrovoDatabase_Impl database;

        public DaoFactory(LanrovoDatabase_Impl database, int index) {
                this.index = index;
                this.database = database;
                }

@Override
public final Object invoke() {
// Index 0 returns a CategoryTemplatesReader and index 1 a ServiceProvider. Any other value falls
// to the default and returns a RepositoryProvider. Each call creates a new object.
switch (index) {
        default:
                return new RepositoryProvider(database);
        case 0:
                return new CategoryTemplatesReader(database);
        case 1:
                return new ServiceProvider(database);
        }
}
}
