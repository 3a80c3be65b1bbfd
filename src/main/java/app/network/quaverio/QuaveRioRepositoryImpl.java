/*
 * Implements QuaveRioRepository by handing each call's work, as a block, to a0_2.M together with
 * the value from apiClient.defaultTypography() and the caller's continuation. getProjects and
 * generateVideo both build an AiRequestContinuation over this repository and differ only in
 * payload and in the trailing int, 10 or 9. getVideo uses a HistoryResponseParser with the int id
 * and 1 instead.
 */
package app.network.quaverio;

import com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioRequestBodyDto;

import app.aiservice.AiRequestContinuation;
import app.coroutines4.SuspendContinuation;
import app.quaverio.GenerateQuaveRioAction;
import app.network.parse.HistoryResponseParser;

import java.util.List;

import kotlinx.serialization.json.Json;

import mi0.a0_2;

import network.ThemeDefaults;

import rh0.c_2;

public final class QuaveRioRepositoryImpl implements QuaveRioRepository {
    public final Json json;
    public final ThemeDefaults apiClient;
    public final QuaveRioApi service;

    public QuaveRioRepositoryImpl(Json json, ThemeDefaults apiClient, QuaveRioApi service) {
        this.json = json;
        this.apiClient = apiClient;
        this.service = service;
    }

    @Override
    public final Object getProjects(List list, c_2 continuation) {
        return a0_2.M(this.apiClient.defaultTypography(), new AiRequestContinuation(this, list, null, 10), continuation);
    }

    @Override
    public final Object generateVideo(GenerateQuaveRioRequestBodyDto generateQuaveRioRequestBodyDto, GenerateQuaveRioAction generateQuaveRioAction) {
        return a0_2.M(this.apiClient.defaultTypography(), new AiRequestContinuation(this, generateQuaveRioRequestBodyDto, null, 9), generateQuaveRioAction);
    }

    @Override
    public final Object getVideo(int i, SuspendContinuation suspendContinuation) {
        return a0_2.M(this.apiClient.defaultTypography(), new HistoryResponseParser(this, i, null, 1), suspendContinuation);
    }
}
