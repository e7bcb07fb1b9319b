// Stand-in for com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters (AppLovin SDK, not served here): only the members the fragments use.
package com.applovin.mediation.adapter.parameters;

public class MaxAdapterResponseParameters {
}
