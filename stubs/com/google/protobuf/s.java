// Stand-in for protobuf-javalite's CodedInputStream reader under its obfuscated name s (not in the served jar):
// no members are called.
package com.google.protobuf;

public abstract class s {
}
