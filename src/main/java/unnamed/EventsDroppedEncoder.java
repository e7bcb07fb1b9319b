/*
 * Encodes dropped-event info as two fields, eventsDroppedCount and reason. Each descriptor carries
 * an unmodifiable map of ClientMetricsKey annotation data, built once when the class loads.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class EventsDroppedEncoder implements ObjectEncoder {

    public static final EventsDroppedEncoder INSTANCE = new EventsDroppedEncoder();
    public static final FieldDescriptor EVENTS_DROPPED_COUNT_KEY;
    public static final FieldDescriptor REASON_KEY;

    static {
        // The two descriptors differ only in their names and in the SwitchedFunction variant, 1 or
        // 3, used to build their annotation maps.
        HashMap map = LayoutUtil.annotationMap(ClientMetricsKey.class, new SwitchedFunction(1));
        EVENTS_DROPPED_COUNT_KEY = new FieldDescriptor("eventsDroppedCount", LayoutUtil.unmodifiableCopy(map));
        HashMap map2 = LayoutUtil.annotationMap(ClientMetricsKey.class, new SwitchedFunction(3));
        REASON_KEY = new FieldDescriptor("reason", LayoutUtil.unmodifiableCopy(map2));
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        DroppedEventsInfo info = (DroppedEventsInfo) obj;
        DataEncoder dataEncoder = (DataEncoder) obj2;
        dataEncoder.f(EVENTS_DROPPED_COUNT_KEY, info.droppedCount);
        dataEncoder.g(REASON_KEY, info.reason);
    }
}
