/*
 * Serializes a ProcessInfo into a DataEncoder as four named fields: process name, pid, importance
 * and whether it is the default process. The keys are built once as static fields and reused on
 * every call through the shared INSTANCE.
 */
package unnamed;

import java.io.IOException;

public final class ProcessInfoEncoder implements fp1 {
    public static final ProcessInfoEncoder INSTANCE = new ProcessInfoEncoder();
    public static final gi0 processNameKey = gi0.a("processName");
    public static final gi0 pidKey = gi0.a("pid");
    public static final gi0 importanceKey = gi0.a("importance");
    public static final gi0 defaultProcessKey = gi0.a("defaultProcess");

    @Override
    public void a(Object processInfo, Object objectEncoderContext) throws IOException {
        ProcessInfo processInfo2 = (ProcessInfo) processInfo;
        DataEncoder dataEncoder = (DataEncoder) objectEncoderContext;
        dataEncoder.addObject(processNameKey, processInfo2.processName);
        dataEncoder.addInt(pidKey, processInfo2.pid);
        dataEncoder.addInt(importanceKey, processInfo2.importance);
        dataEncoder.addBoolean(defaultProcessKey, processInfo2.defaultProcess);
    }
}
