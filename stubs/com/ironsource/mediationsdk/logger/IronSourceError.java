// Stand-in for ironSource LevelPlay's IronSourceError (not served here): only the members this project calls (none;
// it is only cast to).
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
