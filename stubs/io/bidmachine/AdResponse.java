// Stand-in for io.bidmachine.AdResponse (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine;

public class AdResponse {
    public double price;

    public double getPrice() {
        return price;
    }
}
