// Stand-in for io.bidmachine.util.file.a (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.util.file;

public class a {
    public double c;
}
