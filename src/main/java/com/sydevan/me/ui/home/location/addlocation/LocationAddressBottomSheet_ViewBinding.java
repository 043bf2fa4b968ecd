/*
 * Binds the address bottom sheet's views into the fragment's fields and wires its seven clickable
 * views to debounced listeners, then undoes this on unbind. The constructor looks up each view by
 * resource id under the given root and casts it to the field's widget type. The clickable views
 * are also kept in this object's own fields. unbind may run once after construction: it nulls each
 * bound fragment field, detaches each stored listener and clears the stored views, and a second
 * call throws.
 */
package com.sydevan.me.ui.home.location.addlocation;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.kfc.oman.R;

public class LocationAddressBottomSheet_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields this binding fills. It is null after unbind, which is how a
     * repeated unbind is detected.
     */
    public LocationAddressBottomSheet target;
    /**
     * Views that received a click listener. They are kept so unbind can detach the listener from
     * each one, since the fragment's own fields are already nulled by then.
     */
    public View changeLocationView;
    public View continueView;
    public View homeView;
    public View officeView;
    public View hotelView;
    public View otherView;
    public View crossView;

    /**
     * Every id looked up here must exist under view. Utils.findRequiredView throws when one is
     * missing, and the message includes the description string naming the field and method. The
     * layout and these fields must therefore stay in step.
     */
    public LocationAddressBottomSheet_ViewBinding(final LocationAddressBottomSheet fragment, View view) {
        // Stored first so unbind can reach the same fragment later.
        this.target = fragment;
        fragment.tvCompleteAddrssLabel = Utils.findRequiredViewAsType(view, R.id.tv_complete_addrss_label, "field 'tvCompleteAddrssLabel'", AppCompatTextView.class);
        fragment.tvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tvAddress'", AppCompatEditText.class);
        fragment.tilAddress = Utils.findRequiredViewAsType(view, R.id.til_address, "field 'tilAddress'", TextInputLayout.class);

        // Fetched as a plain View because the same view fills the typed field, is stored for
        // unbind and gets the listener. castView then checks that it is an AppCompatButton.
        View changeLocationButton = Utils.findRequiredView(view, R.id.tv_change_location, "field 'tvChangeLocation' and method 'onViewClicked'");
        fragment.tvChangeLocation = Utils.castView(changeLocationButton, R.id.tv_change_location, "field 'tvChangeLocation'", AppCompatButton.class);
        changeLocationView = changeLocationButton;
        // The bottom-sheet constructor sets the listener's target, so taps reach this fragment's
        // onViewClicked and not a location fragment's.
        changeLocationButton.setOnClickListener(new ChangeLocationClickListener(fragment));

        fragment.etBuildingName = Utils.findRequiredViewAsType(view, R.id.et_building_name, "field 'etBuildingName'", AppCompatEditText.class);
        fragment.tilBuildingName = Utils.findRequiredViewAsType(view, R.id.til_building_name, "field 'tilBuildingName'", TextInputLayout.class);
        fragment.etFlatNo = Utils.findRequiredViewAsType(view, R.id.et_flat_no, "field 'etFlatNo'", AppCompatEditText.class);
        fragment.tilFlatLabel = Utils.findRequiredViewAsType(view, R.id.til_flat_label, "field 'tilFlatLabel'", TextInputLayout.class);
        fragment.tvTagLabel = Utils.findRequiredViewAsType(view, R.id.tv_tag_label, "field 'tvTagLabel'", AppCompatTextView.class);
        fragment.tagScrollView = Utils.findRequiredViewAsType(view, R.id.tag_scroll_view, "field 'tagScrollView'", HorizontalScrollView.class);
        View continueButton = Utils.findRequiredView(view, R.id.btn_continue, "field 'btnContinue' and method 'onViewClicked'");
        fragment.btnContinue = Utils.castView(continueButton, R.id.btn_continue, "field 'btnContinue'", AppCompatButton.class);
        continueView = continueButton;
        // The continue button routes to the same onViewClicked as the other clickable views. The
        // listener passes the button itself as the view argument.
        continueButton.setOnClickListener(new ContinueClickListener(fragment));

        // Each tag (home, office, hotel, other) has a tick image and a clickable row. Each row
        // gets its own listener class, but all of them call the one onViewClicked with the row as
        // argument.
        fragment.ivTickHome = Utils.findRequiredViewAsType(view, R.id.iv_tick_home, "field 'ivTickHome'", ImageView.class);
        View homeLayout = Utils.findRequiredView(view, R.id.ll_home, "field 'llHome' and method 'onViewClicked'");
        fragment.llHome = Utils.castView(homeLayout, R.id.ll_home, "field 'llHome'", LinearLayout.class);
        homeView = homeLayout;
        homeLayout.setOnClickListener(new HomeTagClickListener(fragment));
        fragment.ivTickOffice = Utils.findRequiredViewAsType(view, R.id.iv_tick_office, "field 'ivTickOffice'", ImageView.class);
        View officeLayout = Utils.findRequiredView(view, R.id.ll_office, "field 'llOffice' and method 'onViewClicked'");
        fragment.llOffice = Utils.castView(officeLayout, R.id.ll_office, "field 'llOffice'", LinearLayout.class);
        officeView = officeLayout;
        officeLayout.setOnClickListener(new OfficeTagClickListener(fragment));
        fragment.ivTickHotel = Utils.findRequiredViewAsType(view, R.id.iv_tick_hotel, "field 'ivTickHotel'", ImageView.class);
        View hotelLayout = Utils.findRequiredView(view, R.id.ll_hotel, "field 'llHotel' and method 'onViewClicked'");
        fragment.llHotel = Utils.castView(hotelLayout, R.id.ll_hotel, "field 'llHotel'", LinearLayout.class);
        hotelView = hotelLayout;
        hotelLayout.setOnClickListener(new HotelTagClickListener(fragment));
        fragment.ivTickOther = Utils.findRequiredViewAsType(view, R.id.iv_tick_other, "field 'ivTickOther'", ImageView.class);
        View otherLayout = Utils.findRequiredView(view, R.id.ll_other, "field 'llOther' and method 'onViewClicked'");
        fragment.llOther = Utils.castView(otherLayout, R.id.ll_other, "field 'llOther'", LinearLayout.class);
        otherView = otherLayout;
        otherLayout.setOnClickListener(new OtherTagClickListener(fragment));
        fragment.tvHome = Utils.findRequiredViewAsType(view, R.id.tv_home, "field 'tvHome'", AppCompatTextView.class);
        fragment.tvOffice = Utils.findRequiredViewAsType(view, R.id.tv_office, "field 'tvOffice'", AppCompatTextView.class);
        fragment.tvHotel = Utils.findRequiredViewAsType(view, R.id.tv_hotel, "field 'tvHotel'", AppCompatTextView.class);
        fragment.tvOther = Utils.findRequiredViewAsType(view, R.id.tv_other, "field 'tvOther'", AppCompatTextView.class);
        fragment.tilReach = Utils.findRequiredViewAsType(view, R.id.til_reach, "field 'tilReach'", TextInputLayout.class);
        // The view with id et_reach fills the field etDeliveryInstructions. A layout edit must
        // keep that id, or the lookup throws.
        fragment.etDeliveryInstructions = Utils.findRequiredViewAsType(view, R.id.et_reach, "field 'etDeliveryInstructions'", AppCompatEditText.class);

        // The cross icon is found like the buttons, but it is cast to AppCompatImageView before
        // its listener is attached.
        View crossImage = Utils.findRequiredView(view, R.id.iv_cross, "field 'ivCross' and method 'onViewClicked'");
        fragment.ivCross = Utils.castView(crossImage, R.id.iv_cross, "field 'ivCross'", AppCompatImageView.class);
        crossView = crossImage;
        crossImage.setOnClickListener(new CrossClickListener(fragment));

        fragment.nestedScroll = Utils.findRequiredViewAsType(view, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);


        // The radio group, its three options and the villa and compound name inputs are only
        // looked up here. No listener is attached to them in this class.
        fragment.buildingAndVillaRadioGroup = Utils.findRequiredViewAsType(view, R.id.buildingAndVillaRadioGroup, "field 'buildingAndVillaRadioGroup'", RadioGroup.class);
        fragment.buildingRadio = Utils.findRequiredViewAsType(view, R.id.buildingRadio, "field 'buildingRadio'", RadioButton.class);
        fragment.villaRadio = Utils.findRequiredViewAsType(view, R.id.villaRadio, "field 'villaRadio'", RadioButton.class);
        fragment.compoundRadio = Utils.findRequiredViewAsType(view, R.id.compoundRadio, "field 'compoundRadio'", RadioButton.class);

        fragment.tilVillaName = Utils.findRequiredViewAsType(view, R.id.til_villa_name, "field 'tilVillaName'", TextInputLayout.class);
        fragment.etVillaName = Utils.findRequiredViewAsType(view, R.id.et_villa_name, "field 'etVillaName'", AppCompatEditText.class);

        fragment.tilCompoundName = Utils.findRequiredViewAsType(view, R.id.til_compound_name, "field 'tilCompoundName'", TextInputLayout.class);
        fragment.etCompoundName = Utils.findRequiredViewAsType(view, R.id.et_compound_name, "field 'etCompoundName'", AppCompatEditText.class);
    }


    @Override
    public final void unbind() {
        // Reads the target into a local variable before clearing the field, so the nulling below
        // still reaches the fragment.
        LocationAddressBottomSheet fragment = this.target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so that a later call fails at the check above instead of
        // running the nulling again.
        this.target = null;
        // After this, the fragment no longer holds the old view hierarchy, and any use of these
        // fields after unbind sees null.
        fragment.tvCompleteAddrssLabel = null;
        fragment.tvAddress = null;
        fragment.tilAddress = null;
        fragment.tvChangeLocation = null;
        fragment.etBuildingName = null;
        fragment.tilBuildingName = null;
        fragment.etFlatNo = null;
        fragment.tilFlatLabel = null;
        fragment.tvTagLabel = null;
        fragment.tagScrollView = null;
        fragment.btnContinue = null;
        fragment.ivTickHome = null;
        fragment.llHome = null;
        fragment.ivTickOffice = null;
        fragment.llOffice = null;
        fragment.ivTickHotel = null;
        fragment.llHotel = null;
        fragment.ivTickOther = null;
        fragment.llOther = null;
        fragment.tvHome = null;
        fragment.tvOffice = null;
        fragment.tvHotel = null;
        fragment.tvOther = null;
        fragment.tilReach = null;
        fragment.etDeliveryInstructions = null;
        fragment.ivCross = null;
        fragment.nestedScroll = null;

        fragment.buildingAndVillaRadioGroup = null;
        fragment.buildingRadio = null;
        fragment.villaRadio = null;
        fragment.compoundRadio = null;
        fragment.tilVillaName = null;
        fragment.etVillaName = null;
        fragment.tilCompoundName = null;
        fragment.etCompoundName = null;
        // Each view holds its debouncing listener, and the listener holds the fragment. Setting
        // the listener to null drops that path from the views back to the fragment before the
        // stored view itself is cleared.
        this.changeLocationView.setOnClickListener(null);
        this.changeLocationView = null;
        this.continueView.setOnClickListener(null);
        this.continueView = null;
        this.homeView.setOnClickListener(null);
        this.homeView = null;
        this.officeView.setOnClickListener(null);
        this.officeView = null;
        this.hotelView.setOnClickListener(null);
        this.hotelView = null;
        this.otherView.setOnClickListener(null);
        this.otherView = null;
        this.crossView.setOnClickListener(null);
        this.crossView = null;
    }
}
