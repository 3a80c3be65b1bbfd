/*
 * Parses one JSON shape, which may be enclosed in an array, into a ShapeData made of a start point
 * and cubic curve segments. A key loop gathers the closed flag and three point lists through
 * parsePoints. The lists are then walked by index, and each vertex is paired with the out-tangent
 * before it and its own in-tangent to form each segment's two control points. The parser keeps no
 * fields, so the single INSTANCE can be shared.
 */
package app.anim.parse;

import android.graphics.PointF;

import app.anim.content.ShapeData;
import app.anim.json.JsonReader;
import app.anim.json.Options;
import app.anim.model.CubicCurveData;
import app.anim.utils.MiscUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeDataParser implements ValueParser {
   public static final ShapeDataParser INSTANCE = new ShapeDataParser();
   public static final Options NAMES = Options.of("c", "v", "i", "o");

   @Override
   public final Object parse(JsonReader reader, float scale) {
      // The shape object may be wrapped in an array.
      boolean wrapped;
      // The enclosing array is entered only when peek returns token kind 1. After the object, an
      // array is closed only when peek returns kind 2.
      if (reader.peek() == 1) {
         wrapped = true;
      } else {
         wrapped = false;
      }

      if (wrapped) {
         reader.beginArray();
      }

      reader.beginObject();
      List vertices = null;
      List inTangents = null;
      List outTangents = null;
      boolean closed = false;

      while(reader.hasNext()) {
         // selectName positions follow NAMES: 0 sets the closed flag, 1 the vertices, 2 the
         // in-tangents and 3 the out-tangents. Any other key is skipped together with its value,
         // so the reader stays in step.
         int index = reader.selectName(NAMES);
         if (index != 0) {
            if (index != 1) {
               if (index != 2) {
                  if (index != 3) {
                     reader.skipName();
                     reader.skipValue();
                  } else {
                     outTangents = GenAiPriceCoefficientsSerializer.parsePoints(reader, scale);
                  }
               } else {
                  inTangents = GenAiPriceCoefficientsSerializer.parsePoints(reader, scale);
               }
            } else {
               vertices = GenAiPriceCoefficientsSerializer.parsePoints(reader, scale);
            }
         } else {
            closed = reader.nextBoolean();
         }
      }

      reader.endObject();
      if (reader.peek() == 2) {
         wrapped = true;
      } else {
         wrapped = false;
      }

      if (wrapped) {
         reader.endArray();
      }

      // All three lists must be present, or IllegalArgumentException is thrown; a missing closed
      // key leaves closed false. The tangent lists are indexed by vertex, so each must be at least
      // as long as the vertex list.
      if (vertices != null && inTangents != null && outTangents != null) {
         PointF initialPoint;
         // No vertices gives an open shape at a default PointF with no curves, whatever closed was
         // set to.
         if (vertices.isEmpty()) {
            initialPoint = new PointF();
            return new ShapeData(initialPoint, false, Collections.emptyList());
         }

         int size = vertices.size();
         initialPoint = (PointF)vertices.get(0);
         ArrayList curves = new ArrayList(size);

         // Segment i runs from vertex i-1 to vertex i. Its controls are built from vertex i-1 with
         // its out-tangent, then from vertex i with its in-tangent. With 3 vertices this yields
         // segments 0 to 1 and 1 to 2.
         for(int i = 1; i < size; ++i) {
            PointF vertex = (PointF)vertices.get(i);
            int previous = i - 1;
            PointF previousVertex = (PointF)vertices.get(previous);
            PointF previousOutTangent = (PointF)outTangents.get(previous);
            PointF inTangent = (PointF)inTangents.get(i);
            PointF controlPoint1 = MiscUtils.addPoints(previousVertex, previousOutTangent);
            PointF controlPoint2 = MiscUtils.addPoints(vertex, inTangent);
            curves.add(new CubicCurveData(controlPoint1, controlPoint2, vertex));
         }

         // Closing appends one segment from the last vertex back to vertex 0, using the last
         // out-tangent and the first in-tangent, so 3 vertices give 3 segments instead of 2.
         if (closed) {
            PointF vertex = (PointF)vertices.get(0);
            int last = size - 1;
            PointF lastVertex = (PointF)vertices.get(last);
            PointF lastOutTangent = (PointF)outTangents.get(last);
            PointF inTangent = (PointF)inTangents.get(0);
            PointF controlPoint1 = MiscUtils.addPoints(lastVertex, lastOutTangent);
            PointF controlPoint2 = MiscUtils.addPoints(vertex, inTangent);
            curves.add(new CubicCurveData(controlPoint1, controlPoint2, vertex));
         }

         return new ShapeData(initialPoint, closed, curves);
      } else {
         throw new IllegalArgumentException("Shape data was missing information.");
      }
   }
}
