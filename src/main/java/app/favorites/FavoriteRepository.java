/*
 * Repository that watches the favoritetemplateentity table and combines it with an in-memory page
 * cache into favoritesFlow. Token lookups go to remoteSource, and refreshPage runs a
 * MultiActionLambda for one page. The constructor must build cacheFlow and pageCache before
 * favoritesFlow, because favoritesFlow reads both.
 */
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
import lk0.a0_2;
import lk0.u_2;
import observers.TableObserver;
import app.stock.b1_2;
import app.stock.o_2;
import app.stock.q1_2;
import app.stock.w0_2;
import viewmodel.FileStorage;

public final class FavoriteRepository implements DefaultTokens {

    public final AppDatabase templateApi;
    public final TemplateRepository syncClient;
    public final UserSessionManager pagingHelper;
    public final Context context;
    public final FileStorage dispatcherProvider;
    public final DefaultTokens remoteSource;
    /**
     * Built with mode 0, so collecting it goes through FlowTransform.
     */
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
        // templateApi must be a TemplateCategoryRepository at runtime, or this cast throws
        // ClassCastException during construction. Only the favoritetemplateentity table is
        // observed.
        ValueFlow favoritesTableFlow = e_2.j(((TemplateCategoryRepository) templateApi).templateDao.database, false, new String[]{"favoritetemplateentity"}, new TableObserver(14));
        this.cacheFlow = new FavoriteFlowWrapper(favoritesTableFlow, 0);
        this.pageCache = new AudioSampler(22);
        // pageCache has to exist before its state is read here, and that state is cast to q1_2.
        q1_2 mutableStateFlow = (q1_2) pageCache.state;
        // favoritesFlow is built from the page-cache state and cacheFlow, so both must already be
        // set.
        favoritesFlow = o_2.h(new w0_2(new b1_2(mutableStateFlow), cacheFlow, new ActionContinuation(3, 4, null)), 0, 3);
    }

    @Override
    public final u_2 primaryToken() {
        return remoteSource.primaryToken();
    }

    @Override
    public final u_2 secondaryToken() {
        return remoteSource.secondaryToken();
    }

    public final Object refreshPage(int page, SuspendLambda continuation) {
        // Runs on the dispatcher derived from primaryToken and passes page into a
        // MultiActionLambda tagged 10.
        Object collectLatest = a0_2.M(dispatcherProvider.dispatcher.h0(remoteSource.primaryToken()), new MultiActionLambda(this, page, null, 10), continuation);
        // COROUTINE_SUSPENDED goes back unchanged so the caller suspends. Otherwise Unit is
        // returned.
        return collectLatest == CoroutineSingletons.COROUTINE_SUSPENDED ? collectLatest : Unit.INSTANCE;
    }
}
