// Stand-in for the Firebase encoders' FieldDescriptor (renamed into unnamed, not served): a field name with its
// property map.
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldDescriptor of(String name) { return new FieldDescriptor(name, Collections.emptyMap()); }

    public static FieldDescriptor a(String name) { return of(name); }
}
