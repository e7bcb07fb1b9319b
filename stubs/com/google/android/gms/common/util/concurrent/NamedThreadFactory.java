// Stand-in for com.google.android.gms.common.util.concurrent.NamedThreadFactory (Google Play services, not served here): only the
// members the fragments use. Its threads carry the given name.
package com.google.android.gms.common.util.concurrent;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
    public final String name;

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name);
    }
}
