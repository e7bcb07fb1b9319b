package unnamed;

import com.ironsource.Ea;

public final class DispatchTask implements Runnable {
    public final Ea target;
    public final int kind;

    public DispatchTask(Ea ea, int kind) {
        this.kind = kind;
        this.target = ea;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int currentKind = this.kind;
        Ea ea = this.target;
        // Only kind 0 calls d. Any other value calls c, so an unexpected kind never fails here.
        switch (currentKind) {
            case 0:
                Ea.d(ea);
                return;
            default:
                Ea.c(ea);
                return;
        }
    }
}
