// Stand-in for com.moloco.sdk.publisher.MolocoInitStatus (Moloco SDK, not served here): only the members the fragments use.
package com.moloco.sdk.publisher;

public class MolocoInitStatus {
}
