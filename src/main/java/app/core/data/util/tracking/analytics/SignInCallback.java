package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.dinein.DineInFragment;
import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.model.dpod.MenuConfigModel;

public final class SignInCallback implements DialogHelper.DialogActionListener {

	public final DineInFragment fragment;
	public final MenuConfigModel menuConfig;

	public SignInCallback(DineInFragment fragment, MenuConfigModel menuConfig) {
		this.fragment = fragment;
		this.menuConfig = menuConfig;
	}

	@Override
	public void onNegative() {
		DineInFragment ctx = this.fragment;
		MenuConfigModel config = this.menuConfig;
		// The menu config is only selected when it has a non-empty id.
		if ((config != null) && !CartTextFormatter.isEmpty(config.getMenuConfigId())) {
			ctx.pickupViewModel.setMenuConfig(config);
		}
		// Mode is reset before the loader shows and the store is registered.
		ctx.pendingMode = 0;
		ctx.showProgress();
		ctx.pickupViewModel.clearMenuCache();
		ctx.pickupViewModel.registerStore2(ctx.selectedStore, 4,
				ctx.storeSource);
	}

	@Override
	public void onPositive() {}
}
