/*
 * Holds a Firestore target together with its id, sequence number, query purpose, two snapshot
 * versions and a resume token. All fields are final; withResumeToken returns a new instance with a
 * new token and snapshot version. equals, hashCode and toString each cover the same seven fields.
 */
package app.core.data.util.tracking.analytics;

import com.google.firebase.firestore.local.QueryPurpose;
import com.google.protobuf.ByteString;

import java.util.Objects;

public final class TargetData {
   public final com.google.firebase.firestore.core.r target;
    public final int targetId;
    public final long sequenceNumber;
    public final QueryPurpose purpose;
    public final SnapshotStamp snapshotVersion;
    public final com.google.protobuf.ByteString resumeToken;
   public final SnapshotStamp limboFreeVersion;

    public TargetData( com.google.firebase.firestore.core.r _target, int _targetId, long snapshotCount, QueryPurpose _purpose) {
        // Starts both snapshot versions at SnapshotStamp.NONE and uses a fixed static ByteString
        // as the resume token.
        this(_target, _targetId, snapshotCount, _purpose, SnapshotStamp.NONE, SnapshotStamp.NONE, com.google.firebase.firestore.remote.i.q);
    }

    public TargetData(com.google.firebase.firestore.core.r _target, int _targetId, long _sequenceNumber,
                      QueryPurpose _purpose, SnapshotStamp _snapshotVersion,
                      SnapshotStamp  _lastLimboFreeSnapshotVersion,
                      ByteString _resumeToken) {
        // target, snapshotVersion and resumeToken throw NullPointerException when null; purpose
        // and the limbo-free version are stored as given.
        Objects.requireNonNull(_target);
        target = _target;
        targetId = _targetId;
        sequenceNumber = _sequenceNumber;
        limboFreeVersion = _lastLimboFreeSnapshotVersion;
        purpose = _purpose;
        Objects.requireNonNull(_snapshotVersion);
        snapshotVersion = _snapshotVersion;
        Objects.requireNonNull(_resumeToken);
        resumeToken = _resumeToken;
    }

    public final TargetData withResumeToken(ByteString resumeToken, SnapshotStamp snapshotVersion) {
        // Target, id, sequence number, purpose and limbo-free version carry over unchanged.
        return new TargetData(target, targetId, sequenceNumber, purpose, snapshotVersion, limboFreeVersion, resumeToken);
    }


   public final boolean equals(Object o) {
      boolean result = true;
      if(this == o) {
         return true;
      } else if(o != null && TargetData.class == o.getClass()) {
         TargetData other = (TargetData)o;
         if(!this.target.equals(other.target) || this.targetId != other.targetId || this.sequenceNumber != other.sequenceNumber || !this.purpose.equals(other.purpose) || !this.snapshotVersion.equals(other.snapshotVersion) || !this.limboFreeVersion.equals(other.limboFreeVersion) || !this.resumeToken.equals(other.resumeToken)) {
            result = false;
         }

         return result;
      } else {
         return false;
      }
   }


   public final int hashCode() {
      int targetHash = this.target.hashCode();
      int base = (targetHash * 31 + this.targetId) * 31;
      // Combines the fields with multiplier 31 in the order equals checks them. The long sequence
      // number is cast to int, keeping only its low 32 bits, so 1 and 4294967297 contribute the
      // same value.
      return ((((base + (int)this.sequenceNumber) * 31 + this.purpose.hashCode()) * 31 + this.snapshotVersion.hashCode()) * 31 + this.limboFreeVersion.hashCode()) * 31 + this.resumeToken.hashCode();
   }


   /**
    * Prints limboFreeVersion under the label lastLimboFreeSnapshotVersion.
    */
   public final String toString() {
      return "TargetData{target=" + this.target + ", targetId=" + this.targetId + ", sequenceNumber=" + this.sequenceNumber
              + ", purpose=" + this.purpose + ", snapshotVersion=" + this.snapshotVersion
              + ", lastLimboFreeSnapshotVersion=" + this.limboFreeVersion + ", resumeToken=" + this.resumeToken + "}";
   }
}
