/*
 * Runnable that passes the stored target to B.e when kind is 0, or to B.f for any other kind.
 */
package unnamed;

import com.ironsource.B;

public final class DispatchRunnable2 implements Runnable
{
    public final B target;
    public final int kind;

    public DispatchRunnable2(B target, int i)
    {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void run()
    {
        switch (kind)
        {
        case 0:
            B.e(this.target);
            break;
        default:
            B.f(this.target);
        }
    }
}
