// Stand-in for Glide's data source of a load.
package com.appsflyer.glide.load;

public enum DataSource {
    LOCAL,
    REMOTE
}
