/*
 * Places text lines for one style, density, font resolver and direction. The constructor resolves
 * the style once with f0_2.k. On first use, lineBaselineAt measures the one-line and two-line
 * probes and caches a first-line value and a per-line step. It then positions the requested line
 * within the constraints and returns constraints built from that position.
 */
package textlayout;

import app.ui.density.a_2;
import app.ui.density.b_2;
import app.ui.density.d_2;
import app.ui.density.m_2;

import app.di.definitions2.f0_2;
import app.di.definitions2.p0_2;

import y3.h_2;

public final class TextLayoutCache {
   public final m_2 density;
   public final h_2 layoutDirection;
   public final d_2 fontFamilyResolver;
   public final p0_2 textStyle;
   public final p0_2 resolvedStyle;
   public float cachedLineHeight;
   public float cachedAscent;
   public static TextLayoutCache instance;

   public TextLayoutCache(m_2 density, p0_2 textStyle, d_2 fontFamilyResolver, h_2 layoutDirection) {
      this.density = density;
      this.textStyle = textStyle;
      this.fontFamilyResolver = fontFamilyResolver;
      this.layoutDirection = layoutDirection;
      this.resolvedStyle = f0_2.k(textStyle, density);
      // NaN marks the metrics as unmeasured; if either field is NaN, both are measured again.
      this.cachedLineHeight = Float.NaN;
      this.cachedAscent = Float.NaN;
   }

   public final long lineBaselineAt(int lineIndex, long constraints) {
      float ascent = this.cachedAscent;
      float lineHeight = this.cachedLineHeight;
      if (Float.isNaN(ascent) || Float.isNaN(lineHeight)) {
         long probeConstraints = b_2.b(0, 0, 15);
         ascent = f0_2.a(
            FontMetricsProbe.probeLine, this.resolvedStyle, probeConstraints, this.fontFamilyResolver, this.layoutDirection, 1, 96
         ).b();
         long probeConstraints2 = b_2.b(0, 0, 15);
         // The per-line step is the two-line probe's b() minus the one-line probe's b(), leaving
         // only the added line.
         lineHeight = f0_2.a(
            FontMetricsProbe.probeText, this.resolvedStyle, probeConstraints2, this.fontFamilyResolver, this.layoutDirection, 2, 96
         ).b() - ascent;
         this.cachedAscent = ascent;
         this.cachedLineHeight = lineHeight;
      }

      int y;
      if (lineIndex == 1) {
         y = a_2.j(constraints);
      } else {
         // For example, ascent 20 and step 18 at index 3 give round(20 + 36) = 56, capped at
         // a_2.h; index -1 gives -16, which becomes 0.
         y = Math.round(ascent + (float)(lineIndex - 1) * lineHeight);
         if (y < 0) {
            y = 0;
         } else {
            int maxY = a_2.h(constraints);
            if (y > maxY) {
               y = maxY;
            }
         }
      }

      int maxY = a_2.h(constraints);
      // Builds the result with b_2.a from a_2.k and a_2.i of the input, the chosen y, and a_2.h as
      // the upper value.
      return b_2.a(a_2.k(constraints), a_2.i(constraints), y, maxY);
   }
}
