package app.core.common.shared.support.util;

import android.text.TextUtils;

import com.sydevan.me.ui.home.HomeFragment;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.dpod.MenuConfigModel;

import app.core.data.util.tracking.analytics.LiveDataObserver;

/**
 * The menu config fetched after home's location check (HomeLocationObserver): when it is another
 * menu than the one home held (menuConfig), it is kept and home loads that menu's widgets.
 */
public final class MenuConfigObserver implements LiveDataObserver {
    public final HomeFragment fragment;
    public final MenuConfigModel menuConfig;
    public final int requestType;

    public MenuConfigObserver(HomeFragment fragment, MenuConfigModel menuConfig, int requestType) {
        this.fragment = fragment;
        this.menuConfig = menuConfig;
        this.requestType = requestType;
    }

    @Override
    public void onChanged(Object value) {
        MenuConfigModel model = value == null ? null : (MenuConfigModel) ((Event) value).getData();
        if (model != null && (menuConfig == null || !TextUtils.equals(model.getMenuConfigId(), menuConfig.getMenuConfigId()))) {
            fragment.mainViewModel.saveMenuConfig(model);
            fragment.refreshHome();
        }
    }
}
