// Stand-in for com.ironsource.Ae$a (ironSource/LevelPlay SDK, not served here): only the members the fragments use.
package com.ironsource;

public class Ae$a {
    public static void c(re arg0, ne arg1, d9 arg2) {
    }
}
