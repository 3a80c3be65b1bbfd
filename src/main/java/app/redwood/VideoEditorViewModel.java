/*
 * Backs the export settings. The chosen quality lives in a state flow that starts at HD720, and
 * the chosen frame rate in a float that starts at 30. The view state combines subscriptions,
 * editor settings, the session and the chosen quality through QualityOptionsCoroutine and exposes
 * the result as LiveData. onExport looks in that view state for a locked option matching the
 * chosen quality before asking the player's session to export; the quality buttons and the slider
 * only change the stored choices.
 */
package app.redwood;

import app.cache.RenderCache;
import app.flow3.SubscriptionRepository;
import app.media3.VideoQuality;
import redwood.RedwoodSession;
import app.project.sync2.EditorSettings;
import app.templates4.UserRepository;
import app.timeline.ThumbnailRepository;
import app.viewmodel.BaseViewModel;

import player.RedwoodPlayerManager;

public final class VideoEditorViewModel extends BaseViewModel {
    public final RenderCache cache;
    public final RedwoodPlayerManager player;
    /**
     * Holds the chosen quality; every quality button goes through setQuality, and each change
     * feeds the combined view state.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow quality;
    public final androidx.lifecycle.LiveData qualityLive;
    public Integer pendingFps;
    public final UserRepository userRepo;

    public VideoEditorViewModel(RedwoodPlayerManager redwoodPlayer, RenderCache renderCache, UserRepository userRepository, RedwoodSession userSessionManager, SubscriptionRepository subscriptionRepository, EditorSettings editorSettings, ThumbnailRepository thumbnailCache) {
        this.player = redwoodPlayer;
        this.cache = renderCache;
        this.userRepo = userRepository;
        this.quality = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(VideoQuality.HD720);
        // combine emits only after all four flows have produced a value, so the view state stays
        // empty until subscriptions, settings and session have each emitted once.
        this.qualityLive = androidx.lifecycle.FlowLiveDataConversions.asLiveData(kotlinx.coroutines.flow.FlowKt.combine(subscriptionRepository.getSubscriptionsFlow(), editorSettings.getSettingsFlow(), userSessionManager.getSessionFlow(), this.quality, new QualityOptionsCoroutine(this, thumbnailCache)));
    }

    /** What the export options read of the project: its player (length, seeking, timeline). */
    public final RedwoodPlayerManager getTemplate() {
        return this.player;
    }

    private final DurationFormatter durationFormatter = new DurationFormatter();

    public final DurationFormatter getDurationFormatter() {
        return this.durationFormatter;
    }

    /** The export settings' view (ExportSettingsFragment): the options for the chosen quality. */
    public final androidx.lifecycle.LiveData getViewState() {
        return this.qualityLive;
    }

    /** The frame rate chosen on the settings' slider. */
    public float fps = 30.0f;

    /** Slider positions 1 to 5 are 24, 25, 30, 50 and 60 fps; any other is 30. */
    public final void onSliderChange(float value) {
        // The float is truncated toward zero, so 4.9 counts as position 4 (50 fps) and 0.5 as
        // position 0 (30 fps).
        switch ((int) value) {
            case 1: fps = 24.0f; break;
            case 2: fps = 25.0f; break;
            case 4: fps = 50.0f; break;
            case 5: fps = 60.0f; break;
            default: fps = 30.0f; break;
        }
    }

    /**
     * The SD360 button selects the FastPreview quality.
     */
    public final void onChangeToSD360() {
        setQuality(VideoQuality.FastPreview);
    }

    public final void onChangeToHD720() {
        setQuality(VideoQuality.HD720);
    }

    public final void onChangeToHD1080() {
        setQuality(VideoQuality.HD1080);
    }

    /**
     * The 4K button selects HD2160.
     */
    public final void onChangeToUHD4K() {
        setQuality(VideoQuality.HD2160);
    }

    /**
     * Export: a quality the plans lock opens nothing; otherwise the export is asked for in the
     * chosen quality and frame rate, and the settings close.
     */
    public final void onExport() {
        // If the view state has not emitted yet it is null, the instanceof test fails, and the
        // export goes ahead without looking for a lock.
        VideoQuality chosen = (VideoQuality) this.quality.getValue();
        Object state = this.qualityLive.getValue();
        if (state instanceof app.redwood.export.ExportQualityState) {
            for (app.redwood.export.ExportResolution option : ((app.redwood.export.ExportQualityState) state).getResolutions()) {
                // Only the option for the chosen quality matters. If it is locked, ExportLocked is
                // posted and the method returns, so the settings stay open and no export is
                // requested.
                if (option.getQuality() == chosen && option.getLocked()) {
                    this.player.getSession().getEvents().setValue(redwood.RedwoodNavigationEvent.ExportLocked.INSTANCE);
                    return;
                }
            }
        }
        // The close event is posted before the export request, which carries the current fps, for
        // example 50.0 after slider position 4.
        this.player.getSession().getEvents().setValue(redwood.RedwoodNavigationEvent.CloseExportSettings.INSTANCE);
        this.player.getSession().requestExport(this.fps, chosen);
    }

    /** Close: the settings go away. */
    public final void onCancel() {
        this.player.getSession().getEvents().setValue(redwood.RedwoodNavigationEvent.CloseExportSettings.INSTANCE);
    }

    public final void setQuality(VideoQuality videoQuality) {
        // A state flow ignores a value equal to its current one, so picking the same quality twice
        // emits nothing new.
        this.quality.setValue(videoQuality);
    }
}
