// Stand-in for BidMachine's renamed copy of Media3's l0 (not served here; an obfuscated name): only the members this project calls.
package io.bidmachine.media3.common;

public interface l0 {
}
