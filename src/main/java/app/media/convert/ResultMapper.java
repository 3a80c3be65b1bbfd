/*
 * Holds four injected dependencies and offers a static helper that turns an editor media item into
 * an AiContext with a fade transition.
 */
package app.media.convert;

import android.content.Context;

import api.ApiClient;

import app.network.AppSettings;

import app.timeline.AiContext;
import app.timeline.TransitionTypeFade;

import app.editor8.VEditorMediaItem;

import media.MediaType;
import media.download.Downloader;

public final class ResultMapper {
   public final ApiClient settings;
   public final AppSettings preferences;
   public final Context context;
   public final Downloader dispatchers;

   public ResultMapper(ApiClient settings, AppSettings preferences, Context context, Downloader dispatchers) {
      this.settings = settings;
      this.preferences = preferences;
      this.context = context;
      this.dispatchers = dispatchers;
   }

   public static AiContext toAiContext(VEditorMediaItem item) {
      MediaType type = item.type;
      int branch;
      if (type == null) {
         branch = -1;
      } else {
         branch = ActionIndexMap.$SwitchMap$media$MediaType[type.ordinal()];
      }
      // Only types mapped to branch 2 or 4 (ordinals 0 and 1 in ActionIndexMap) produce a context;
      // a null type gets -1 and so returns null.
      if (branch != 2 && branch != 4) {
         return null;
      }
      String sourceAssetId;
      // Prefers meta.sourceAssetId over assetId. The chosen string must parse as a long, or
      // Long.parseLong throws NumberFormatException; for example, a sourceAssetId of "42" gives id
      // 42.
      return new AiContext((sourceAssetId = item.meta.sourceAssetId) != null ? Long.parseLong(sourceAssetId) : Long.parseLong(item.assetId), TransitionTypeFade.INSTANCE);
   }
}
