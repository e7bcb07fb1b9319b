// Stand-in for com.mbridge.msdk.config.component.load.downloader.database.c.a (Mintegral SDK, not served here): only the members the fragments use.
package com.mbridge.msdk.config.component.load.downloader.database.c;

public interface a {
}
