package app.core.data.util.tracking.analytics;

import android.widget.RadioGroup;

import com.sydevan.me.ui.home.location.addlocation.LocationAddressBottomSheet;

/** The address sheet's building / villa / compound choice: the fields of that kind show, and Continue follows the form. */
public final class BuildingVillaCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final LocationAddressBottomSheet sheet;

    public BuildingVillaCheckListener(LocationAddressBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        sheet.updateFieldVisibility(group);
        sheet.updateContinueButton();
    }
}
