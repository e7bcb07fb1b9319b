// Stand-in for kotlinx.coroutines' filtering flow (renamed into unnamed): the upstream, predicate and mode.
package unnamed;

public final class FilteringFlow {
    public final Object upstream;
    public final FilterBlock predicate;
    public final int mode;

    public FilteringFlow(Object upstream, FilterBlock predicate, int mode) {
        this.upstream = upstream;
        this.predicate = predicate;
        this.mode = mode;
    }
}
