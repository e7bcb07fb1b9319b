// Stand-in for kotlinx.coroutines' SendChannel (renamed into unnamed): send.
package unnamed;

public interface Channel {
    Object send(Object element);
}
