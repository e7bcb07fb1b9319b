/*
 * Encodes a SourceHolder by writing its source under one "storageMetrics" field descriptor. That
 * descriptor is built once, with an unmodifiable property map keyed by ClientMetricsKey, and
 * shared through the single static instance.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class StorageMetricsEncoder implements ObjectEncoder {
    public static final StorageMetricsEncoder instance = new StorageMetricsEncoder();
    public static final FieldDescriptor descriptor;

    static {
        HashMap map = LayoutUtil.singletonHashMap(ClientMetricsKey.class, new SwitchedFunction(1));
        descriptor = new FieldDescriptor("storageMetrics", LayoutUtil.unmodifiableCopy(map));
    }

    @Override
    public final void encode(Object value, Object encoder) throws IOException {
        SourceHolder concrete = (SourceHolder) value;
        DataEncoder data = (DataEncoder) encoder;

        data.add(descriptor, concrete.source);
    }
}
