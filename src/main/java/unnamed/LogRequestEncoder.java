/*
 * Serializes a log request by writing its single a value under the "logRequest" key. The encoder
 * has no instance fields, so the one INSTANCE serves every call.
 */
package unnamed;

import java.io.IOException;

public final class LogRequestEncoder implements fp1 {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
    public static final gi0 logRequestKey = gi0.a("logRequest");

    @Override
    public void a(Object logRequestBase, Object objectEncoderContext) throws IOException {
        nd logRequest = (nd) logRequestBase;
        DataEncoder dataEncoder = (DataEncoder) objectEncoderContext;
        dataEncoder.addObject(logRequestKey, logRequest.a);
    }
}
