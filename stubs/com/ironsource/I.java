// Stand-in for ironSource LevelPlay's I (not served here; an obfuscated name): only the members this project calls.
package com.ironsource;

public class I {
}
