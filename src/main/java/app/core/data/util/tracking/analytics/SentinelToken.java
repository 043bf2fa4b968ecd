/*
 * Holds a named marker whose string form is its value in angle brackets.
 */
package app.core.data.util.tracking.analytics;

import kotlin.jvm.JvmField;

public final class SentinelToken {
   @JvmField
   public final String value;

   public SentinelToken(String value) {
      this.value = value;
   }

   @Override
   public String toString() {
      // For example, a value of "END" prints as "<END>".
      return '<' + this.value + '>';
   }
}
