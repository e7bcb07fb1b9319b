// Stand-in for the Facebook SDK's GameRequestContent (not served here): what a game request asks, taken from its
// builder (the builder's class was renamed into this project, so it is kept as given).
package com.facebook.share.model;

public final class GameRequestContent {
    public final Object builder;

    public GameRequestContent(Object builder) {
        this.builder = builder;
    }
}
