// Stand-in for com.ironsource.mediationsdk.testSuite.TestSuiteActivity (ironSource/LevelPlay SDK, not served here): only the members the fragments use.
package com.ironsource.mediationsdk.testSuite;

public class TestSuiteActivity {
    public static void h() {
    }
}
