// Stand-in for io.bidmachine.iab.IabError (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.iab;

public class IabError {
}
