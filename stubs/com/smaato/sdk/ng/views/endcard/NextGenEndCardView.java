// Stand-in for com.smaato.sdk.ng.views.endcard.NextGenEndCardView (Smaato SDK, not served here): only the members the fragments use.
package com.smaato.sdk.ng.views.endcard;

public class NextGenEndCardView {
    public static void a(com.smaato.sdk.ng.views.endcard.NextGenEndCardView arg0, Object arg1) {
    }
    public static void b(com.smaato.sdk.ng.views.endcard.NextGenEndCardView arg0, Object arg1) {
    }
    public static void d(com.smaato.sdk.ng.views.endcard.NextGenEndCardView arg0, Object arg1) {
    }
}
