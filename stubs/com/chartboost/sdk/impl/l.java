// Stand-in for the Chartboost SDK's l (not served here; an obfuscated name): only the members this project calls.
package com.chartboost.sdk.impl;

public class l {
}
