/*
 * Implements TtsService by forwarding defaultColors and defaultTypography to a delegate
 * TtsService. It also keeps a Json instance and a TtsApi as fields. Both methods return the
 * delegate's DataStream directly.
 */
package app.network.tts;

import app.flow.DataStream;
import app.network.service.TtsService;

import kotlinx.serialization.json.Json;

public final class TtsClientWrapper implements TtsService {

        public final Json json;
        public final TtsService delegate;
        public final TtsApi api;

        public TtsClientWrapper(Json json, TtsService delegate, TtsApi api) {
                this.json = json;
                this.delegate = delegate;
                this.api = api;
                }

        @Override
        public final DataStream defaultColors() {
                return this.delegate.defaultColors();
                }

        @Override
        public final DataStream defaultTypography() {
                return this.delegate.defaultTypography();
                }
        }
