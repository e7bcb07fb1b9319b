// Stand-in for the Adjust SDK's TimerOnce (not served here): only the members this project calls.
// A one-shot timer: its command, its name and the logger it reports to; d() marks it fired.
package com.adjust.sdk.scheduler;

import com.adjust.sdk.ILogger;

public class TimerOnce {
    final Runnable command;
    final String name;
    final ILogger logger;
    boolean fired;

    public TimerOnce(Runnable command, String name, ILogger logger) {
        this.command = command;
        this.name = name;
        this.logger = logger;
    }

    public static Runnable a(TimerOnce timer) {
        return timer.command;
    }

    public static ILogger b(TimerOnce timer) {
        return timer.logger;
    }

    public static String c(TimerOnce timer) {
        return timer.name;
    }

    public static void d(TimerOnce timer) {
        timer.fired = true;
    }
}
