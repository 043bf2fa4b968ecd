/*
 * Reports a protobuf message's syntax, its message-set wire format flag and its default instance.
 */
package app.core.data.util.tracking.analytics;

import com.google.protobuf.ProtoSyntax;
import com.google.protobuf.a0;

public interface MessageInfo {
  ProtoSyntax getSyntax();

  boolean isMessageSetWireFormat();

  a0 getDefaultInstance();
}
