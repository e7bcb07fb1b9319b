// Stand-in for com.ironsource.Ea (ironSource/LevelPlay SDK, not served here): only the members the fragments use.
package com.ironsource;

public class Ea {
    public static void d(com.ironsource.Ea arg0) {
    }
    public static void c(com.ironsource.Ea arg0) {
    }
}
