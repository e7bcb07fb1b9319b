// Stand-in for com.mbridge.msdk.config.component.load.downloader.database.b (Mintegral SDK, not served here): only the members the fragments use.
package com.mbridge.msdk.config.component.load.downloader.database;

public interface b {
}
