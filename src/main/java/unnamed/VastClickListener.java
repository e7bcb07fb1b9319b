/*
 * Routes a view click to one of three static ViewControllerVast methods, chosen by the action code
 * fixed at construction, passing the controller and the clicked view.
 */
package unnamed;

import android.view.View;

import net.pubnative.lite.sdk.vpaid.vast.ViewControllerVast;

public final class VastClickListener implements View.OnClickListener {
    public final int action;
    public final ViewControllerVast controller;
    
    public VastClickListener(ViewControllerVast controller, int action) {
        this.action = action;
        this.controller = controller;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.action) {
            case 0: {
                ViewControllerVast.i(controller, v);
                break;
            }
            case 1: {
                ViewControllerVast.c(controller, v);
                break;
            }
            // Any action other than 0 or 1, including negative values, goes to j.
            default: {
                ViewControllerVast.j(controller, v);
                break;
            }
        }
    }
}
