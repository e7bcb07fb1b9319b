// Stand-in for com.ironsource.D3 (ironSource/LevelPlay SDK, not served here): only the members the fragments use.
package com.ironsource;

public class D3 {
}
