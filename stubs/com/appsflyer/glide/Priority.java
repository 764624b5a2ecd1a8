// Stand-in for Glide's load priority.
package com.appsflyer.glide;

public enum Priority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
