package app.core.data.util.tracking.analytics;

import com.google.firebase.Timestamp;
import com.google.firestore.v1.Value;

/** Operations that compute a field value from a previous value. */
public interface ValueOperations {
  /**
   * Computes the value for the given local write time and previous value.
   *
   * @param localWriteTime The local time of the write.
   * @param previousValue The previous value in the field.
   */
  public abstract Value computeServerTimestamp(
      Timestamp localWriteTime, Value previousValue);

  /**
   * Combines the previous value with a second value.
   *
   * @param previousValue The previous value in the field.
   * @param otherValue The value to combine with.
   */
  public abstract Value combine(Value previousValue, Value otherValue);
}
