/*
 * Wraps one of ten operations on an MRAIDView as a Runnable chosen by kind, so the operation can
 * be posted and run later.
 */
package unnamed;

import com.smaato.sdk.ng.mraid.MRAIDView;

public final class MraidViewAction implements Runnable {
    public final int kind;
    public final MRAIDView view;

    /**
     * Kind selects the operation in run: values 0 through 8 have their own case, and any other
     * value runs the default.
     */
    public MraidViewAction(MRAIDView mRAIDView, int i) {
        this.kind = i;
        this.view = mRAIDView;
    }

    @Override
    public final void run() {
        int i = this.kind;
        MRAIDView mRAIDView = this.view;
        switch (i) {
            case 0:
                MRAIDView.m(mRAIDView);
                return;
            case 1:
                MRAIDView.p(mRAIDView);
                return;
            case 2:
                MRAIDView.e(mRAIDView);
                return;
            case 3:
                MRAIDView.g(mRAIDView);
                return;
            case 4:
                MRAIDView.o(mRAIDView);
                return;
            case 5:
                // Kind 5 closes the view and kind 8 fires its state change event; the other cases
                // call static helpers on MRAIDView.
                mRAIDView.close();
                return;
            case 6:
                MRAIDView.l(mRAIDView);
                return;
            case 7:
                MRAIDView.f(mRAIDView);
                return;
            case 8:
                mRAIDView.fireStateChangeEvent();
                return;
            default:
                MRAIDView.b(mRAIDView);
                return;
        }
    }
}
