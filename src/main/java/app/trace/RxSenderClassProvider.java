/*
 * Zero-argument function returning RxCrashSender.Factory's class; TraceTool passes the singleton
 * to TraceConfigBuilder.setSenderProvider, and super(0) declares that arity.
 */
package app.trace;

import androidx.annotation.NonNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RxSenderClassProvider extends Lambda<Class<RxCrashSender.Factory>> implements Function0<Class<RxCrashSender.Factory>> {

	public static final RxSenderClassProvider INSTANCE = new RxSenderClassProvider();

	RxSenderClassProvider() {
		super(0);
	}

	@Override
	@NonNull
	public final Class<RxCrashSender.Factory> invoke() {
		return RxCrashSender.Factory.class;
	}
}
