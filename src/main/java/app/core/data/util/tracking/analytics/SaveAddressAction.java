package app.core.data.util.tracking.analytics;

import com.torlevex.api.model.SavedAddress;

import io.reactivex.functions.Action;

/** Saves the address of the selected delivery address in the local address table (run on the io scheduler). */
public final class SaveAddressAction implements Action {
    public final int kind;
    public final UserRepository userRepository;
    public final SavedAddress address;

    public SaveAddressAction(int kind, UserRepository userRepository, SavedAddress address) {
        this.kind = kind;
        this.userRepository = userRepository;
        this.address = address;
    }

    @Override
    public void run() {
        userRepository.getDataManager().adpDataManager.getDBManager().getAddressDao().insert(address.getAddress());
    }
}
