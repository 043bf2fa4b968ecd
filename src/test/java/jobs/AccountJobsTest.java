/*
 * Pays by card as a logged-in user, then lists the account's saved cards through SavedCardADPRepo.
 * It deletes the card it finds by that card's token, and lists again to see the list empty.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.torlevex.api.model.savedcards.SavedCard;
import com.torlevex.api.repo.SavedCardADPRepo;

import com.torlevex.api.model.savedcards.SavedCardModel;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Saved cards through the torlevex repositories against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2") // own sandbox: Retrofit set up as on a device (Jobs.backend)
public class AccountJobsTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Runs once for the class, before any test calls into Jobs.
        Jobs.backend();
    }

    @Test
    public void cardSavedByAPaymentIsListedAndDeleted() throws Exception {
        Jobs.login("93000022");
        Jobs.payByCard();
        SavedCardADPRepo repo = new SavedCardADPRepo(Jobs.data());
        // Jobs.call is handed the repository method that takes the result listener, and Jobs.ok
        // takes the value out; here that value is the SavedCardModel whose cards are read.
        List<SavedCard> cards = Jobs.ok(Jobs.<SavedCardModel>call(repo::getSavedCards)).getUserCards();
        assertEquals("1111", cards.get(0).getLast4());
        // Deleting by the listed card's token answers true.
        assertTrue(Jobs.ok(Jobs.<Boolean>call(l -> repo.deleteSaveCards(cards.get(0).getToken(), l))));
        // A fresh listing after the delete comes back with no cards.
        assertTrue(Jobs.ok(Jobs.<SavedCardModel>call(repo::getSavedCards)).getUserCards().isEmpty());
    }
}
