/*
 * Adapts the two static gl.a overloads to a one-argument callback: the case index given at
 * construction decides whether the argument is passed on as a pb or as a Throwable, together with
 * the stored owner.
 */
package unnamed;

import com.chartboost.sdk.impl.gl;
import com.chartboost.sdk.impl.pb;

public final class DispatchFunction implements Callback1 {
    public final int caseIndex;
    public final gl owner;

    public DispatchFunction(gl glVar, int i) {
        this.caseIndex = i;
        this.owner = glVar;
    }

    @Override // unnamed.Callback1
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        gl glVar = this.owner;
        switch (i) {
            case 0:
                return gl.a(glVar, (pb) obj);
            // Every index other than 0 takes this branch, so the argument must then be a Throwable
            // or the cast throws ClassCastException.
            default:
                return gl.a(glVar, (Throwable) obj);
        }
    }
}
