/*
 * Writes a files payload to a DataEncoder as two named fields, files first and then orgId, using
 * the shared static descriptors; INSTANCE is one stateless encoder that can be reused.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class BatchRequestEncoder implements ObjectEncoder {

    public static final BatchRequestEncoder INSTANCE = new BatchRequestEncoder();
    public static final FieldDescriptor FILES_KEY = FieldDescriptor.a("files");
    public static final FieldDescriptor ORG_ID_KEY = FieldDescriptor.a("orgId");

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        AbstractFilesPayload payload = (AbstractFilesPayload) obj;
        DataEncoder dataEncoder = (DataEncoder) obj2;
        List files = ((FilesPayload) payload).files;
        dataEncoder.g(FILES_KEY, files);
        String orgId = ((FilesPayload) payload).orgId;
        dataEncoder.g(ORG_ID_KEY, orgId);
    }
}
