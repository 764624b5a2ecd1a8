// Stand-in for a network SDK entry (com.ironsource.gold.GoldSourceVersionF): keeps its settings and init values.
package com.ironsource.gold;

import com.ironsource.conf.DebugSettings;

public class GoldSourceVersionF {
    private static final GoldSourceVersionF INSTANCE = new GoldSourceVersionF();

    private DebugSettings debugSettings;
    private String key;
    private String value;

    public static GoldSourceVersionF getInstance() {
        return INSTANCE;
    }

    public GoldSourceVersionF setDebugSettings(DebugSettings debugSettings) {
        this.debugSettings = debugSettings;
        return this;
    }

    public void initialize(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
