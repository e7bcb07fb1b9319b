/*
 * Orders four kinds of objects through one raw comparator, with the mode fixed at construction
 * choosing which cast and key apply; objects of another type throw ClassCastException.
 */
package io.bidmachine.ads.networks.adaptiverendering;

import io.bidmachine.AdResponse;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.protobuf.sdk.MetricRequirement;
import io.bidmachine.rendering.model.OrderedElement;

import java.util.Comparator;

public final class OrderingComparator implements Comparator {

    /**
     * Mode 0 sorts phases by sequence, 1 responses by price, and 2 elements by order; any other
     * value falls through to metric requirements.
     */
    public final int mode;

    public OrderingComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object value1, Object value2) {
        switch (mode) {
            case 0:
                return Integer
                        .valueOf(((Rendering.Phase) value1).getSequence())
                        .compareTo(((Rendering.Phase) value2).getSequence());

            case 1:
                // Highest price first.
                AdResponse res1 = ((AdResponse) value1);
                AdResponse res2 = ((AdResponse) value2);
                // Negating reverses the order: prices 2.0 and 1.5 compare to 1, and negation gives
                // -1, which puts 2.0 first.
                return -Double.compare(res1.getPrice(), res2.getPrice());

            case 2:
                return Integer
                        .valueOf(((OrderedElement) value1).order)
                        .compareTo(((OrderedElement) value2).order);
        }
        return Integer
                .valueOf(((MetricRequirement) value1).getMeasurementIndex())
                .compareTo(((MetricRequirement) value2).getMeasurementIndex());
    }
}
