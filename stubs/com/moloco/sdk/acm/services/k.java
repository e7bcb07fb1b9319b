// Stand-in for the Moloco SDK's k (not served here; an obfuscated name): only the members this project calls.
// A deferred step of the Moloco SDK.
package com.moloco.sdk.acm.services;

public abstract class k {
    public abstract void invoke();
}
