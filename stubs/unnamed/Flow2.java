// Stand-in for kotlinx.coroutines.flow.Flow as one fragment sees it (renamed into unnamed): collect.
package unnamed;

public interface Flow2 {
    Object collect(Object collector, hx continuation);
}
