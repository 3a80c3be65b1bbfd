/*
 * Joins CacheProvider and RepositoryProvider into one type without adding members.
 */
package imagegen;

import app.network.parse.RepositoryProvider;
import app.videoeditor.tasks.CacheProvider;

public interface TextToImageRepository extends CacheProvider,
        RepositoryProvider {
}
