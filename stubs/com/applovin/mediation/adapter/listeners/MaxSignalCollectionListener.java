// Stand-in for com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener (AppLovin SDK, not served here): only the members the fragments use.
package com.applovin.mediation.adapter.listeners;

public class MaxSignalCollectionListener {
}
