// Stand-in for kotlin.InitializedLazyImpl (renamed into unnamed): a lazy value that is already computed.
package unnamed;

import java.io.Serializable;

public final class InitializedValue implements Serializable {
    public final Object value;

    public InitializedValue(Object value) {
        this.value = value;
    }
}
