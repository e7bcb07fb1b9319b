/*
 * Merges one protobuf map field into another and returns the map that holds the result. An
 * immutable target is copied first, so callers must use the return value; an empty source returns
 * the target unchanged without copying.
 */
package unnamed;

import com.google.protobuf.MapFieldLite;

public final class MapFieldMerger {
   public static MapFieldLite mergeMaps(Object target, Object source) {
      MapFieldLite targetMap = (MapFieldLite)target;
      MapFieldLite sourceMap = (MapFieldLite)source;
      if (!sourceMap.isEmpty()) {
         if (!targetMap.isMutable()) {
            targetMap = targetMap.mutableCopy();
         }

         targetMap.mergeFrom(sourceMap);
      }

      return targetMap;
   }
}
