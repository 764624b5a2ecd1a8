// Stand-in for the RX trace crash library: its settings (debug flag, which sender factory class to use).
package config;

import com.rad.trace.sender.SenderFactory;

import kotlin.jvm.functions.Function0;

public final class TraceConfig {
    private final boolean debug;
    private final Function0<? extends Class<? extends SenderFactory>> senderProvider;

    TraceConfig(boolean debug, Function0<? extends Class<? extends SenderFactory>> senderProvider) {
        this.debug = debug;
        this.senderProvider = senderProvider;
    }

    public Class<? extends SenderFactory> getSenderFactoryClass() {
        return senderProvider == null ? null : senderProvider.invoke();
    }
}
