/*
 * Packages a mediation handler, adapter response parameters, an Activity and a mode so the work
 * can be posted as a Runnable and run later. Each run passes the same three captured objects to
 * one static method of com.applovin.impl.mediation.h, and the mode alone decides which: 0 selects
 * r, 1 selects l and 2 selects b.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

public final class AdapterResponseRunnable implements Runnable
{
    public final int mode;
    public final com.applovin.impl.mediation.h handler;
    public final MaxAdapterResponseParameters parameters;
    public final Activity activity;

    public AdapterResponseRunnable(com.applovin.impl.mediation.h handler, MaxAdapterResponseParameters parameters, Activity activity, int mode)
    {
        this.mode = mode;
        this.handler = handler;
        this.parameters = parameters;
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        int mode = this.mode;
        Activity activity = this.activity;
        MaxAdapterResponseParameters parameters = this.parameters;
        com.applovin.impl.mediation.h handler = this.handler;

        switch(mode)
        {
            case 0: com.applovin.impl.mediation.h.r(handler, parameters, activity); break;
            case 1: com.applovin.impl.mediation.h.l(handler, parameters, activity); break;
            case 2: com.applovin.impl.mediation.h.b(handler, parameters, activity); break;
            // Every other mode value, negative ones included, lands here and calls m.
            default: com.applovin.impl.mediation.h.m(handler, parameters, activity); break;
        }
    }
}
