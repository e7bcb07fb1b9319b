// Stand-in for com.ironsource.d9 (ironSource/LevelPlay SDK, not served here): only the members the fragments use.
package com.ironsource;

public class d9 {
}
