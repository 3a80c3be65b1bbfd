/*
 * Combined type joining CacheStore lookups with TextToImageRepository network calls.
 */
package app.texttoimage7;

import filter.CacheStore;

import app.network.parse.TextToImageRepository;

public interface ImageGeneratorApi extends CacheStore, TextToImageRepository {
}
