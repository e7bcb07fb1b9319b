// Stand-in for ironSource LevelPlay's E (not served here; an obfuscated name): only the members this project calls.
// A one-method callback that builds a B from a C and an I.
package com.ironsource;

public interface E {
    B a(C c, I i);
}
