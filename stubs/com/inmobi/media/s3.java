// Stand-in for the InMobi SDK's s3 (not served here; an obfuscated name): only the members this project calls.
package com.inmobi.media;

public class s3 {
}
