// Stand-in for com.iab.omid.library.amazon5.adsession.CreativeType (IAB OM SDK, Amazon's copy; not served here): only the members the
// fragments use.
package com.iab.omid.library.amazon5.adsession;

public enum CreativeType {
}
