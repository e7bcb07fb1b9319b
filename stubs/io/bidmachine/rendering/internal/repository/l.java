// Stand-in for io.bidmachine.rendering.internal.repository.l (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.rendering.internal.repository;

public class l {
    public unnamed.Action2 a_4;
}
