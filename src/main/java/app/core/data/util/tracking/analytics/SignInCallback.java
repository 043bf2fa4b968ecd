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
			ctx.pickupViewModel.selectMenuConfig(config);
		}
		// Mode is reset before refreshing the views and reloading the store menu.
		ctx.pendingMode = 0;
		ctx.updateViews();
		ctx.pickupViewModel.fetchStoreMenu(ctx.selectedStore, 4,
				ctx.storeSource);
		ctx.pickupViewModel.reload();
	}

	@Override
	public void onPositive() {}
}
