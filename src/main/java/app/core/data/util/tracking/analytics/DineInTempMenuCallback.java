/*
 * Reacts to the negative button of a dine-in menu dialog. It applies the given menu config to the
 * fragment's view model, resets the pending mode and shows progress. It then clears the cached
 * menu and registers the selected store again. The positive button does nothing.
 */
package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.dinein.DineInFragment;
import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.model.dpod.MenuConfigModel;

public final class DineInTempMenuCallback implements DialogHelper.DialogActionListener {

	public final DineInFragment fragment;
	public final MenuConfigModel menuConfig;

	public DineInTempMenuCallback(DineInFragment fragment, MenuConfigModel menuConfig) {
		this.fragment = fragment;
		this.menuConfig = menuConfig;
	}

	@Override
	public void onNegative() {
		// A null config, or one with an empty id, leaves the view model's current config in place.
		if ((menuConfig != null) && !CartTextFormatter.isEmpty(menuConfig.getMenuConfigId())) {
			fragment.pickupViewModel.setMenuConfig(menuConfig);
		}
		// Mode is reset before the loader shows and the store is registered.
		fragment.pendingMode = 0;
		fragment.showProgress();
		fragment.pickupViewModel.clearMenuCache();
		fragment.pickupViewModel.registerStore2(fragment.selectedStore, 4,
				fragment.storeSource);
	}

	@Override
	public void onPositive() {}
}
