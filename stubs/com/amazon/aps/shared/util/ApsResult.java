// Stand-in for com.amazon.aps.shared.util.ApsResult (Amazon APS SDK, not served here): only the members the fragments use.
package com.amazon.aps.shared.util;

public class ApsResult {
}
