/*
 * Tracing facade whose methods all do nothing: the log methods discard their arguments, flush is
 * empty and getLevel returns -1 for any tag. Call sites can therefore stay in place while
 * producing no output and changing no state.
 */
package pool;

import java.util.concurrent.atomic.AtomicInteger;

public final class Trace {

  private static final boolean DEBUG = false;
  
  private static final int MAX_NAME_LENGTH = 127;
  
  private static final AtomicInteger sCount = null;

  private Trace() {
    // Empty
  }

  @SuppressWarnings("unused")
  private static String truncate(String tag) {
    if (tag.length() > MAX_NAME_LENGTH) {
      tag = tag.substring(0, MAX_NAME_LENGTH - 1);
    }
    return tag;
  }

  public static void flush() {
    
  }

  @SuppressWarnings("unused")
  public static void logInt(String tag, int value) {
    // No-op.
  }

  @SuppressWarnings("unused")
  public static void logObject(String tag, Object arg) {
    // No-op.
  }

  @SuppressWarnings("unused")
  public static void logMessage(String msg) {
    // No-op.
  }

  @SuppressWarnings("unused")
  public static void logFormatted(String format, Object arg1, Object arg2, Object arg3) {
    // No-op.
  }

  @SuppressWarnings("unused")
  public static int getLevel(String tag) {
    return -1;
  }

  @SuppressWarnings("unused")
  public static void logFormattedPair(String format, Object arg1, Object arg2) {
    // No-op.
  }
}
