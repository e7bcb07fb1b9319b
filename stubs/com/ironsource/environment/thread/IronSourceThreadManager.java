// Stand-in for ironSource LevelPlay's IronSourceThreadManager (not served here): only the members this project calls.
// Runs a task and then opens the latch a waiting thread holds.
package com.ironsource.environment.thread;

import java.util.concurrent.CountDownLatch;

public final class IronSourceThreadManager {
    private IronSourceThreadManager() {
    }

    public static void b(Runnable task, CountDownLatch latch) {
        try {
            task.run();
        } finally {
            latch.countDown();
        }
    }
}
