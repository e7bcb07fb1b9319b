// Stand-in for com.ogury.ad.async.Completable (Ogury SDK, not served here): only the members the fragments use.
package com.ogury.ad.async;

public class Completable {
}
