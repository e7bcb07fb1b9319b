// Stand-in for com.ironsource.Ae$a (ironSource/LevelPlay SDK, not served here): only the members the fragments use.
package com.ironsource;

public class Ae$a {
    public static void c(com.ironsource.re arg0, com.ironsource.ne arg1, com.ironsource.d9 arg2) {
    }
}
