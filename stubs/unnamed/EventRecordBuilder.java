// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// An event record and its builder in one: toBuilder copies it, addMetadata adds a name/value pair, build freezes a copy.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class EventRecordBuilder {
    public final Map metadata = new HashMap();

    public EventRecordBuilder toBuilder() {
        EventRecordBuilder copy = new EventRecordBuilder();
        copy.metadata.putAll(metadata);
        return copy;
    }

    public void addMetadata(String name, String value) {
        metadata.put(name, value);
    }

    public EventRecordBuilder build() {
        return toBuilder();
    }
}
