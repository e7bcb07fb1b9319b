// Stand-in for io.bidmachine.utils.lazy.b (BidMachine SDK, an obfuscated lazy value supplier; not served here): only the members the
// fragments use.
package io.bidmachine.utils.lazy;

public interface b {
    Object get();
}
