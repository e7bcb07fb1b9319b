/*
 * Publishes the constraints from each measure pass into a state flow that starts as the
 * unspecified value, and lets a suspending caller wait for the first value the
 * ConstraintsCollector accepts. Measurement itself passes the constraints to the child unchanged
 * and reports the child's own width and height.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutModifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;

public final class ConstraintsModifier implements Awaitable, LayoutModifier {
    public final FlowSource constraintsState;

    @Override
    public final Object awaitFirstValue(Continuation2 continuation) {
        return FlowUtil.first(new ConstraintsCollector(this.constraintsState, 0), continuation);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {
        // The state is updated before the child is measured, so a waiter in awaitFirstValue can
        // see these constraints even if measuring the child throws.
        this.constraintsState.update(null, new Constraints(constraints));
        Placeable placeable = measurable.X(constraints);
        int width = placeable.b;
        int height = placeable.c;
        PlaceableWrapper placeableWrapper = new PlaceableWrapper(0, placeable);
        return measureScope.B(width, height, LayoutDefaults.emptyAlignmentLines, placeableWrapper);
    }

    public ConstraintsModifier() {
        long unspecified = ConstraintDefaults.unspecified;
        // Seeding with the unspecified constraints means the state holds a value before the first
        // measure pass.
        this.constraintsState = BaseContext.createState(new Constraints(unspecified));
    }
}
