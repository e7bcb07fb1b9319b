// Stand-in for com.ironsource.B (ironSource/LevelPlay SDK, not served here): only the members the fragments use.
package com.ironsource;

public class B {
    public static void e(com.ironsource.B arg0) {
    }
    public static void f(com.ironsource.B arg0) {
    }
}
