/*
 * Defers a call on the held Ed: kind 0 returns Ed.b(ed) and any other kind returns Ed.a(ed),
 * called again on each invoke.
 */
package unnamed;

import com.inmobi.media.Ed;

public final class EdValueSupplier implements Action2 {
    public final int kind;
    public final Ed ed;

    public EdValueSupplier(Ed ed, int kind) {
        this.kind = kind;
        this.ed = ed;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Ed.b(this.ed);
            default:
                return Ed.a(this.ed);
        }
    }
}
