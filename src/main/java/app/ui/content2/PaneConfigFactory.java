/*
 * Builds the ItemColorSet for the list items from composition locals. Row and column colors both
 * come from the ColorScheme read under BoolLocal.local, and label colors come from
 * TemplateItem.create.
 */
package app.ui.content2;

import app.coroutine2.Composer;
import app.coroutine2.LocalKey;
import app.layout2.BoolLocal;
import app.layout2.ColorScheme;
import app.layout2.ColumnItemColors;
import app.layout2.ItemColorDefaults;
import app.layout2.MusicUiState;
import app.layout2.RowItemColors;
import app.layout2.TemplateItem;
import app.ui.layout.AppSession;
import app.ui.layout.GenAiPriceCoefficientsSerializer;

import colors.ItemColorSet;

public abstract class PaneConfigFactory {
   public static final AppSession defaultLocal;

   static {
      defaultLocal = GenAiPriceCoefficientsSerializer.standard;
   }

   public static ItemColorSet create(Composer composer) {
      LocalKey colorSchemeKey = BoolLocal.local;
      // The same local key is read twice, once for row colors and once for column colors, so both
      // derive from one scheme.
      RowItemColors rowColors = ItemColorDefaults.rowColors((ColorScheme)composer.readLocal(colorSchemeKey));
      ColumnItemColors columnColors = ItemColorDefaults.columnColors((ColorScheme)composer.readLocal(colorSchemeKey));
      // Called with five zero longs and 255; the result fills the label slot of the set.
      MusicUiState labelColors = TemplateItem.create(0L, 0L, 0L, 0L, 0L, composer, 255);
      return new ItemColorSet(12, rowColors, columnColors, labelColors, false);
   }
}
