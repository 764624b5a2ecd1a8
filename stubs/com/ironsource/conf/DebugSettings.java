// Stand-in for a network SDK's debug settings (com.ironsource.conf.DebugSettings): holds the assets-dex flag.
package com.ironsource.conf;

public class DebugSettings {
    private final boolean assetsDex;

    private DebugSettings(boolean assetsDex) {
        this.assetsDex = assetsDex;
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean isAssetsDex() {
        return assetsDex;
    }

    public static class Builder {
        private boolean assetsDex;

        public Builder setAssetsDex(boolean assetsDex) {
            this.assetsDex = assetsDex;
            return this;
        }

        public DebugSettings build() {
            return new DebugSettings(assetsDex);
        }
    }
}
