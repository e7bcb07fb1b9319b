// Stand-in for com.ironsource.re (ironSource/LevelPlay SDK, not served here): only the members the fragments use.
package com.ironsource;

public class re {
}
