// Stand-in for com.ironsource.p0 (ironSource/LevelPlay SDK, not served here): only the members the fragments use.
package com.ironsource;

public class p0 {
}
