// Stand-in for Ktor's Headers interface as HeadersWrapper implements it (renamed into unnamed): the header names,
// read from the entries.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public interface HeadersInterface extends PropertyStore {
    default Set keys() {
        Set names = new LinkedHashSet();
        for (Object entry : entries()) names.add(((Map.Entry) entry).getKey());
        return names;
    }
}
