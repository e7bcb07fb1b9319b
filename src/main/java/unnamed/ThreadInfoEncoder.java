/*
 * Serializes a thread snapshot into a DataEncoder as its name, importance and stack frames, each
 * under a key created once as a static field. The frames are passed as one object value, not
 * expanded here.
 */
package unnamed;

import java.io.IOException;

public final class ThreadInfoEncoder implements fp1 {
    public static final ThreadInfoEncoder INSTANCE = new ThreadInfoEncoder();
    public static final gi0 nameKey = gi0.a("name");
    public static final gi0 importanceKey = gi0.a("importance");
    public static final gi0 framesKey = gi0.a("frames");

    @Override
    public void a(Object threadInfo, Object objectEncoderContext) throws IOException {
        StackThreadSnapshot threadInfo2 = (StackThreadSnapshot) threadInfo;
        DataEncoder dataEncoder = (DataEncoder) objectEncoderContext;
        dataEncoder.addObject(nameKey, threadInfo2.name);
        dataEncoder.addInt(importanceKey, threadInfo2.importance);
        dataEncoder.addObject(framesKey, threadInfo2.frames);
    }
}
