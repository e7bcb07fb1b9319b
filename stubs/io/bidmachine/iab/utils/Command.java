// Stand-in for io.bidmachine.iab.utils.Command (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.iab.utils;

public class Command {
}
