/*
 * Back callback that keeps no state and forwards every back invocation to the static
 * TestSuiteActivity.h.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public final class BackInvokedHandler implements OnBackInvokedCallback {

    @Override
    public final void onBackInvoked() {
        TestSuiteActivity.h();
    }
}
