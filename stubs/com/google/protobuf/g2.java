// Stand-in for protobuf-javalite's UnknownFieldSetLite schema under its obfuscated name g2 (not in the served jar):
// no members are called.
package com.google.protobuf;

public abstract class g2 {
}
