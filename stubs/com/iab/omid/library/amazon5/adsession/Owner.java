// Stand-in for com.iab.omid.library.amazon5.adsession.Owner (IAB OM SDK, not served here): only the members the fragments use.
package com.iab.omid.library.amazon5.adsession;

public class Owner {
}
