/*
 * Exposes one slot of a drawable's edgeValues array as an animatable float property. Reads return
 * 0 when the array is absent, and writes are then ignored. A changed value updates the slot,
 * recomputes a derived measure from four slots, pushes a scaled integer into the attached button
 * when that integer differs, and invalidates the drawable.
 */
package unnamed;

import android.graphics.RectF;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

public final class ArrayIndexFloatProperty extends FloatPropertyCompat<ShapeDrawable> {
   public final int index;

   public ArrayIndexFloatProperty(int index) {
      this.index = index;
   }

   @Override
   public float getValue(ShapeDrawable drawable) {
      float[] values = drawable.edgeValues;
      float result;
      if (values != null) {
         result = values[this.index];
      } else {
         result = 0.0F;
      }

      return result;
   }

   @Override
   public void setValue(ShapeDrawable drawable, float value) {
      float[] values = drawable.edgeValues;
      if (values != null) {
         int index = this.index;
         // An unchanged value skips all work, which avoids a redundant relayout and redraw.
         if (values[index] != value) {
            values[index] = value;
            ShapeAnimator animator = drawable.animator;
            if (animator != null) {
               ShapeSpec spec = drawable.spec;
               float average;
               if (values != null) {
                  // Half of slots 3 and 2 minus slots 1 and 0; for example, values {1, 2, 5, 6}
                  // give (6 + 5 − 2 − 1) / 2 = 4.
                  average = (values[3] + values[2] - values[1] - values[0]) / 2.0F;
               } else {
                  RectF bounds = drawable.bounds();
                  EdgeMeasure leftEdge = drawable.state.model.edges().leftEdge;
                  spec.getClass();
                  float leftSize = leftEdge.measure(bounds);
                  EdgeMeasure rightEdge = drawable.state.model.edges().rightEdge;
                  float sum = rightEdge.measure(bounds);
                  EdgeMeasure otherEdge = drawable.state.model.edges().topEdge;
                  sum = sum + leftSize - otherEdge.measure(bounds);
                  otherEdge = drawable.state.model.edges().bottomEdge;
                  average = (sum - otherEdge.measure(bounds)) / 2.0F;
               }

               // The animator must be an EventDispatcher whose target is the button; any other
               // type throws ClassCastException.
               com.google.android.material.button.b button = (com.google.android.material.button.b)((EventDispatcher)animator).target;
               // The cast truncates, so an average of 50 gives 5.5 and then 5. The button relays
               // out and redraws only when this integer changes.
               int scaled = (int)(average * 0.11F);
               if (button.D != scaled) {
                  button.D = scaled;
                  button.r();
                  button.invalidate();
               }
            }

            drawable.invalidateSelf();
         }
      }

   }
}
