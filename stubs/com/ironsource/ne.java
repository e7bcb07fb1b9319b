// Stand-in for com.ironsource.ne (ironSource/LevelPlay SDK, not served here): only the members the fragments use.
package com.ironsource;

public class ne {
}
