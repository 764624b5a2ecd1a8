// Stand-in for the Adjust SDK (outside code): how much the SDK logs.
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE
}
