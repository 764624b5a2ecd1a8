// Stand-in for the RX trace crash library: builds a TraceConfig.
package config;

import com.rad.trace.sender.SenderFactory;

import kotlin.jvm.functions.Function0;

public final class TraceConfigBuilder {
    private boolean debug;
    private Function0<? extends Class<? extends SenderFactory>> senderProvider;

    public TraceConfigBuilder enableDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public TraceConfigBuilder setSenderProvider(Function0<? extends Class<? extends SenderFactory>> senderProvider) {
        this.senderProvider = senderProvider;
        return this;
    }

    public TraceConfig build() {
        return new TraceConfig(debug, senderProvider);
    }
}
