// Stand-in for the Adjust SDK's TimerCycle (not served here): only the members this project calls.
// A repeating timer: its command, its name and the logger it reports to.
package com.adjust.sdk.scheduler;

import com.adjust.sdk.ILogger;

public class TimerCycle {
    final Runnable command;
    final String name;
    final ILogger logger;

    public TimerCycle(Runnable command, String name, ILogger logger) {
        this.command = command;
        this.name = name;
        this.logger = logger;
    }

    public static Runnable a(TimerCycle timer) {
        return timer.command;
    }

    public static ILogger b(TimerCycle timer) {
        return timer.logger;
    }

    public static String c(TimerCycle timer) {
        return timer.name;
    }
}
