// Stand-in for protobuf-javalite's Schema under its obfuscated name q0 (not in the served jar): no members are
// called.
package com.google.protobuf;

public abstract class q0 {
}
