/*
 * Immutable TimedRecord backed by final fields set in the constructor. It also keeps an ItemInfo,
 * which can only be reached through getConfig on this concrete type, not through the interface.
 */
package app.model;

public class SimpleTimedRecord implements TimedRecord {
	public final long timestamp;
	public final ItemInfo config;
	public final Size size;
	public final FeatureFlags flags;
	public final int attempts;
	public final int priority;

	public SimpleTimedRecord(long timestamp, ItemInfo config, Size size, FeatureFlags flags, int attempts, int priority) {
		this.timestamp = timestamp;
		this.config = config;
		this.size = size;
		this.flags = flags;
		this.attempts = attempts;
		this.priority = priority;
	}

	@Override
	public int getPriority() {
		return priority;
	}

	/**
	 * Strictly earlier: with timestamp 100, isBefore(100) is false and isBefore(101) is true.
	 */
	@Override
	public boolean isBefore(long timestamp) {
		return this.timestamp < timestamp;
	}

	@Override
	public FeatureFlags getFlags() {
		return flags;
	}

	@Override
	public Size getSize() {
		return size;
	}

	public ItemInfo getConfig() {
		return config;
	}

	@Override
	public long getTimestamp() {
		return timestamp;
	}

	@Override
	public int getAttempts() {
		return attempts;
	}
}
