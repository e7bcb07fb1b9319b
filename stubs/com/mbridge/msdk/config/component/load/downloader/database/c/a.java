// Stand-in for com.mbridge.msdk.config.component.load.downloader.database.c.a (Mintegral SDK, an obfuscated listener; not served
// here): only the members the fragments use.
package com.mbridge.msdk.config.component.load.downloader.database.c;

public interface a {
    void a(com.mbridge.msdk.config.component.load.downloader.database.b result);
}
