// Stand-in for com.ironsource.Va (ironSource/LevelPlay SDK, not served here): only the members the fragments use.
package com.ironsource;

public class Va {
    public static void j(com.ironsource.Va arg0) {
    }
    public static void g(com.ironsource.Va arg0) {
    }

    public static class a {
        public static void b(p0 target, String name, D3 data, boolean flag) {
        }
    }
}
