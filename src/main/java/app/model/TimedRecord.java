/*
 * Read-only view of a record's timestamp, priority, flags, size and attempts.
 */
package app.model;

public interface TimedRecord {
	int getPriority();
	boolean isBefore(long timestamp);
	FeatureFlags getFlags();
	Size getSize();
	long getTimestamp();
	int getAttempts();
}
