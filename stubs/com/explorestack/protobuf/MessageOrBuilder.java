// Stand-in for com.explorestack.protobuf.MessageOrBuilder (BidMachine SDK, not served here): only the members the fragments use.
package com.explorestack.protobuf;

public class MessageOrBuilder {
}
