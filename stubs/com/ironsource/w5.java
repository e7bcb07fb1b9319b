// Stand-in for com.ironsource.w5 (ironSource/LevelPlay SDK, not served here): only the members the fragments use.
package com.ironsource;

public class w5 {
    public Object b() {
        return null;
    }
}
