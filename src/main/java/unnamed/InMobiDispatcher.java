/*
 * Callback that passes its argument to a static Fi.a overload chosen by kind.
 */
package unnamed;

import com.inmobi.media.Ai;
import com.inmobi.media.Fi;

public final class InMobiDispatcher implements Callback1 {
    public final Fi owner;
    public final int kind;

    @Override // unnamed.Callback1
    public final Object invoke(Object argument) {
        int currentKind = kind;
        Fi fi = owner;
        switch (currentKind) {
            case 0:
                // Kind 0 casts the argument to qi, and any other kind casts it to Ai; an argument
                // of the wrong type throws ClassCastException.
                return Fi.a(fi, (com.inmobi.media.qi) argument);
            default:
                return Fi.a(fi, (Ai) argument);
        }
    }

    public InMobiDispatcher(Fi fi, int kind) {
        this.kind = kind;
        owner = fi;
    }
}
