/*
 * Puts three unrelated actions behind one object, and its owner and argument are cast differently
 * for each use. accept writes the user at the given list index into preferences as the current
 * profile. run either updates a banner's auto-scroll (type 1) or deletes an address by id from the
 * database (any other type).
 */
package app.core.data.util.tracking.analytics;

import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.db.entity.home.HomeWidgetsUiDto;
import com.torlevex.api.model.onboarding.UserModel;

import java.util.List;

public final class UserSaveTask
		implements INotificationRenderer, RunnableTask {
	public final int type;
	public final Object owner;
	public final Object argument;

	public UserSaveTask(int type, Object owner, Object argument) {
		this.type = type;
		this.owner = owner;
		this.argument = argument;
	}

	@Override
	public void accept(Object value) {
		PrefManager prefs = (PrefManager) this.owner;
		List<UserModel> users = (List) this.argument;
		Integer index = (Integer) value;
		// A negative index such as -1 writes nothing. The value must be non-null, because it is
		// unboxed here.
		if (index >= 0) {
			UserModel user = users.get(index);
			prefs.putString2(user.getCartId(), "cart_id");
			prefs.putString2(user.getName(), "name");
			prefs.putString2(user.getEmail(), "email");
			prefs.putString2(user.getPhnNo(), "phone");
			prefs.putString2(user.getCountryCode(), "countryCode");
			prefs.saveInt(1, "isGuest");
		}
	}

	@Override
	public void run() {
		int type = this.type;
		Object va = this.argument;
		Object vt = this.owner;
		switch (type) {
		case 1: {
			TrackingState ui = (TrackingState) vt;
			HomeWidgetsUiDto widget = (HomeWidgetsUiDto) va;
			ui.updateBannerAutoScroll(widget);
			break;
		}
		default: {
			// Every type other than 1 ends up here, so the owner must be an AddressOwner and the
			// argument an address id string.
			AddressOwner addressOwner = (AddressOwner) vt;
			String addressId = (String) va;
			addressOwner.dataManager.dataSource.getDBManager().getAddressDao().delete(addressId);
		}
		}
	}
}
