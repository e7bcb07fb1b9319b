/*
 * Stateless encoder that writes a ResultHolder as four named fields into a DataEncoder. Each field
 * descriptor is built once, in the static block, with its own read-only property map.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class LogRequestEncoder2 implements ObjectEncoder {
    public static final LogRequestEncoder2 instance = new LogRequestEncoder2();
    public static final FieldDescriptor windowField;
    public static final FieldDescriptor logSourceMetricsField;
    public static final FieldDescriptor globalMetricsField;
    public static final FieldDescriptor appNamespaceField;

    static {
        // Each descriptor's map comes from ClientMetricsKey with its own SwitchedFunction,
        // numbered 1 to 4 in field order, and is then copied into an unmodifiable map.
        HashMap map = LayoutUtil.propertyMap(ClientMetricsKey.class, new SwitchedFunction(1));
        windowField = new FieldDescriptor("window", LayoutUtil.unmodifiableCopy(map));
        HashMap map2 = LayoutUtil.propertyMap(ClientMetricsKey.class, new SwitchedFunction(2));
        logSourceMetricsField = new FieldDescriptor("logSourceMetrics", LayoutUtil.unmodifiableCopy(map2));
        HashMap map3 = LayoutUtil.propertyMap(ClientMetricsKey.class, new SwitchedFunction(3));
        globalMetricsField = new FieldDescriptor("globalMetrics", LayoutUtil.unmodifiableCopy(map3));
        HashMap map4 = LayoutUtil.propertyMap(ClientMetricsKey.class, new SwitchedFunction(4));
        appNamespaceField = new FieldDescriptor("appNamespace", LayoutUtil.unmodifiableCopy(map4));
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        ResultHolder holder = (ResultHolder) value;
        DataEncoder dataEncoder = (DataEncoder) target;
        // Fields are written in a fixed order: identity as window, items as logSourceMetrics,
        // source as globalMetrics, label as appNamespace.
        dataEncoder.add(windowField, holder.identity);
        dataEncoder.add(logSourceMetricsField, holder.items);
        dataEncoder.add(globalMetricsField, holder.source);
        dataEncoder.add(appNamespaceField, holder.label);
    }
}
