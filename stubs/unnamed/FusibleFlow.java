// Stand-in for kotlinx.coroutines' FusibleFlow (renamed into unnamed): fuse.
package unnamed;

public interface FusibleFlow extends Flow {
    Flow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);
}
