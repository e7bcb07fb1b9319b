// Stand-in for protobuf-javalite's SmallSortedMap (renamed into unnamed): the array entries and the overflow map.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class EntryMap {
    public final List entryList = new ArrayList();
    public final Map entries = new TreeMap();
}
