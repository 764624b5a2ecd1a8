package app.trace;

import annotations.NonNull;
import functions.Function0;
import runtime.Lambda;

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
