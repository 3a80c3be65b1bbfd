package app.redwood;

import app.cache.RenderCache;
import app.flow3.SubscriptionRepository;
import app.media3.VideoQuality;
import app.network2.UserSessionManager;
import app.project.sync2.EditorSettings;
import app.templates4.UserRepository;
import app.timeline.ThumbnailCache;
import app.viewmodel.BaseViewModel;

import player.audio.RedwoodPlayer;

/**
 * Holds the chosen export quality and a live view derived from it.
 */
public final class VideoEditorViewModel extends BaseViewModel {
    public final RenderCache cache;
    public final RedwoodPlayer player;
    public final pi0.q1_2 quality;
    public final androidx.lifecycle.g_2 qualityLive;
    public Integer pendingFps;
    public final UserRepository userRepo;

    public VideoEditorViewModel(RedwoodPlayer redwoodPlayer, RenderCache renderCache, UserRepository userRepository, UserSessionManager userSessionManager, SubscriptionRepository subscriptionRepository, EditorSettings editorSettings, ThumbnailCache thumbnailCache) {
        this.player = redwoodPlayer;
        this.cache = renderCache;
        this.userRepo = userRepository;
        // Starts at HD720 until setQuality is called.
        this.quality = pi0.o_2.c(VideoQuality.HD720);
        // Built from the subscription, settings and session flows plus quality through Session2,
        // so quality changes reach qualityLive.
        this.qualityLive = androidx.lifecycle.d1_2.a(pi0.o_2.l(subscriptionRepository.subscriptionsFlow, editorSettings.settingsFlow, userSessionManager.sessionFlow, this.quality, new Session2(this, thumbnailCache, null)), null, 3);
    }

    /**
     * Writes into the quality flow that qualityLive is built from.
     */
    public final void setQuality(VideoQuality videoQuality) {
        this.quality.m(null, videoQuality);
    }
}
