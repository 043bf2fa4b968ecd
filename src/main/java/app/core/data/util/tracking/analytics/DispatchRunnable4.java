/*
 * Runnable that performs one of three deferred jobs, chosen by kind, and casts target and payload
 * to the types that job needs. Kind 0 builds a name-to-value map from the payload and logs it for
 * a stream callback. Kind 1 takes a reading from a GaugeCollector for a Timer and keeps it. Any
 * other kind passes a PendingEvent's two values to a TraceRecorder. A kind that does not match the
 * objects passed in fails with ClassCastException at the casts.
 */
package app.core.data.util.tracking.analytics;

import com.google.firebase.firestore.util.Logger;
import com.google.firebase.perf.util.Timer;

import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class DispatchRunnable4 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchRunnable4(int kind, Object target, Object payload) {
        this.kind    = kind;
        this.target  = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                RemoteStream.StreamCallback outer = (RemoteStream.StreamCallback) target;
                io.grpc.q headers = (io.grpc.q) payload;
                // All of the map building is gated on Logger.c() returning true; when it returns
                // false, this case does nothing.
                if (Logger.c()) {
                    HashMap<String, String> map = new HashMap<>();
                    Set<String> set;
                    if (headers.b == 0) {
                        set = Collections.emptySet();
                    } else {
                        HashSet<String> names = new HashSet<>(headers.b);
                        for (int index = 0; index < headers.b; index++) {
                            // new String(bytes, 0) uses the high-byte constructor, so each byte
                            // becomes one char in the range 0 to 255 and no charset decoding takes
                            // place.
                            names.add(new String(headers.e(index), 0));
                        }
                        set = Collections.unmodifiableSet(names);
                    }
                    for (String name : set) {
                        // A name is kept only if its lower-case form is in the b.d set. The
                        // English locale makes the case mapping independent of the device locale.
                        if (com.google.firebase.firestore.remote.b.d.contains(name.toLowerCase(Locale.ENGLISH))) {
                            io.grpc.q.c marshaller = io.grpc.q.c;
                            BitSet validChars = ((io.grpc.q.d) null).d;
                            map.put(name, (String) headers.c(new io.grpc.q.b<>(name, marshaller)));
                        }
                    }
                    // Nothing is logged when no name matched. The %x slot prints the stream
                    // owner's identity hash in hex, so lines from different streams can be told
                    // apart.
                    if (!map.isEmpty()) {
                        Logger.a(outer.this$0.getClass().getSimpleName(), "(%x) Stream received headers: %s",
                                System.identityHashCode(outer.this$0), map);
                    }
                }
                return;
            case 1:
                GaugeCollector collector = (GaugeCollector) target;
                Timer timer = (Timer) payload;
                PerfLogger logger = GaugeCollector.logger;
                com.google.firebase.perf.v1.d reading = collector.collectReading(timer);
                // A null reading is dropped, so this path only ever adds non-null entries to
                // readings.
                if (reading != null) {
                    collector.readings.add(reading);
                }
                break;
            default:
                TraceRecorder recorder = (TraceRecorder) target;
                PendingEvent event = (PendingEvent) payload;
                PerfLogger recorderLogger = TraceRecorder.logger;
                recorder.record(event.first, event.second);
                break;
        }
    }
}
