package app.favorites;

import android.content.Context;
import app.account2.UserSessionManager;
import app.coroutines2.ValueFlow;
import app.editor.MultiActionLambda;
import app.network.templates.TemplateRepository;
import app.state.actions.ActionContinuation;
import app.template.data.TemplateCategoryRepository;
import app.theme.DefaultTokens;
import com.bumptech.glide.e_2;
import database.AppDatabase;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.Flow;
import liststate.AudioSampler;
import kotlinx.coroutines.CoroutineDispatcher;
import observers.TableObserver;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.stock.w0_2;
import viewmodel.FileStorage;

public final class FavoriteRepository implements DefaultTokens {

    public final AppDatabase templateApi;
    public final TemplateRepository syncClient;
    public final UserSessionManager pagingHelper;
    public final Context context;
    public final FileStorage dispatcherProvider;
    public final DefaultTokens remoteSource;
    public final FavoriteFlowWrapper cacheFlow;
    public final AudioSampler pageCache;
    public final Flow favoritesFlow;

    public FavoriteRepository(AppDatabase templateApi, TemplateRepository syncClient, UserSessionManager pagingHelper, Context context, FileStorage dispatcherProvider, DefaultTokens remoteSource) {
        this.remoteSource = remoteSource;
        this.templateApi = templateApi;
        this.syncClient = syncClient;
        this.pagingHelper = pagingHelper;
        this.context = context;
        this.dispatcherProvider = dispatcherProvider;
        // Built over the favoritetemplateentity table. templateApi must actually be a
        // TemplateCategoryRepository, or this cast throws ClassCastException.
        ValueFlow favoritesTableFlow = e_2.j(((TemplateCategoryRepository) templateApi).templateDao.database, false, new String[]{"favoritetemplateentity"}, new TableObserver(14));
        this.cacheFlow = new FavoriteFlowWrapper(favoritesTableFlow, 0);
        this.pageCache = new AudioSampler(22);
        MutableStateFlow mutableStateFlow = (MutableStateFlow) pageCache.state;
        // favoritesFlow combines the page cache state with the table-backed cacheFlow, so
        // pageCache and cacheFlow must be assigned before this line.
        favoritesFlow = kotlinx.coroutines.flow.FlowKt.buffer$default(new w0_2(new kotlinx.coroutines.flow.FlowKt.asStateFlow(mutableStateFlow), cacheFlow, new ActionContinuation(3, 4, null)), 0, null, 3, null);
    }

    @Override
    public final CoroutineDispatcher primaryToken() {
        return remoteSource.primaryToken();
    }

    @Override
    public final CoroutineDispatcher secondaryToken() {
        return remoteSource.secondaryToken();
    }

    public final Object refreshPage(int page, SuspendLambda continuation) {
        Object collectLatest = kotlinx.coroutines.BuildersKt.withContext(dispatcherProvider.dispatcher.h0(remoteSource.primaryToken()), new MultiActionLambda(this, page, null, 10), continuation);
        // Passes the suspended marker through so the caller suspends; any other outcome is
        // reported as Unit.
        return collectLatest == CoroutineSingletons.COROUTINE_SUSPENDED ? collectLatest : Unit.INSTANCE;
    }
}
