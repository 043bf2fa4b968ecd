package com.google.firebase.firestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class FirestoreStandInTest {

    @Before
    public void clear() {
        FirebaseFirestore.clearAll();
    }

    @Test
    public void aWriteReachesTheOrderListenerUntilItIsRemoved() {
        List<DocumentSnapshot> seen = new ArrayList<>();
        DocumentReference order = FirebaseFirestore.getInstance().collection("user").document("u1")
                .collection("order").document("o1");
        ListenerRegistration registration = order.addSnapshotListener((snapshot, error) -> seen.add(snapshot));
        assertEquals(1, seen.size());
        assertFalse(seen.get(0).exists());

        Map<String, Object> data = new HashMap<>();
        data.put("status", "PAID");
        FirebaseFirestore.getInstance().collection("user").document("u1").collection("order").document("o1").set(data);
        assertEquals(2, seen.size());
        assertTrue(seen.get(1).exists());
        assertEquals("PAID", seen.get(1).getString("status"));
        assertEquals("o1", seen.get(1).getId());

        registration.remove();
        order.set(data);
        assertEquals(2, seen.size());
    }

    @Test
    public void otherDocumentsDoNotWakeTheListener() {
        List<DocumentSnapshot> seen = new ArrayList<>();
        FirebaseFirestore.getInstance().collection("user").document("u1").collection("order").document("o1")
                .addSnapshotListener((snapshot, error) -> seen.add(snapshot));
        FirebaseFirestore.getInstance().collection("user").document("u1").collection("order").document("o2")
                .set(new HashMap<>());
        assertEquals(1, seen.size());
    }
}
