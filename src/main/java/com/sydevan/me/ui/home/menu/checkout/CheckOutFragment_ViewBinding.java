/*
 * Looks up the views of the checkout screen from a root view by resource ID and stores each one in
 * a matching field of the fragment, attaching a click listener to twenty of them. The constructor
 * does all of this in one pass. Each lookup is required, so a missing ID or a view of the wrong
 * class stops binding with an exception. For each clickable view, the class also keeps its own
 * reference in a view* field, because unbind needs those to detach the listeners. unbind reverses
 * the constructor: it nulls every fragment field, then removes and forgets each listener, and it
 * may run only once per binding.
 */
package com.sydevan.me.ui.home.menu.checkout;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.chip.ChipGroup;
import com.kfc.oman.R;

/**
 * Holds the bound fragment and the clickable views from construction until unbind; as an Unbinder,
 * its unbind method is how this binding releases everything it set up.
 */
public class CheckOutFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is non-null from construction until unbind, which
   * sets it to null and then treats null as meaning the bindings were already cleared. The field
   * is public, so outside code can also read or change it.
   */
  public CheckOutFragment target;

  /**
   * Each view* field keeps the exact view that received a click listener in the constructor, so
   * unbind can detach the listener even after the fragment's own field for that view has been
   * nulled. Only views bound with a listener get such a field, twenty in all, and each field is
   * assigned together with its listener.
   */
  public View viewClMakePayment;

  public View viewClMakePaymentFast;

  public View viewTvClSelectedPaymentOption;

  public View viewTvSaveCard;

  public View viewIvLogo;

  public View viewTvSamsung;

  public View viewIvBack;

  public View viewTvChange;

  public View viewTvEdit;

  public View viewTvAmountPaid;

  public View viewTvTotalAmount;

  public View viewTvMakePayment;

  public View viewTvPayUsing;

  public View viewIvArrow;

  public View viewTvNow;

  public View viewTvFuture;

  public View viewRlOtherPayment;

  public View viewTvFoChange;

  public View viewConsAmountDropDown;

  /**
   * Last of the listener-holding fields. A new clickable view needs its own field here, an
   * assignment and listener in the constructor, and a matching detach and clear in unbind, or its
   * listener stays attached after unbind.
   */
  public View viewIvEarningInfo;

  /**
   * Binds against source, the root of the inflated layout, which must contain every ID looked up
   * below. Work is strictly sequential. If, say, R.id.tv_samsung is absent, every field assigned
   * before that lookup is already set on target, the rest stay unassigned, and no binding object
   * exists on which to call unbind.
   */
  public CheckOutFragment_ViewBinding(final CheckOutFragment target, View source) {
    // Stored first so that unbind can reach the fragment later; the same instance is also passed
    // to every listener created below.
    this.target = target;

    // Scratch variable reused for each clickable view. It carries the uncast view from the lookup
    // to the cast, the stored view* field and the listener.
    View view;
    // findRequiredViewAsType finds the ID under source and casts it to the given class in one
    // step. The quoted text only labels the exception message when the view is absent or of
    // another class.
    target.clCheckoutContainer = Utils.findRequiredViewAsType(source, R.id.cl_checkout_container, "field 'clCheckoutContainer'", ConstraintLayout.class);
    // Clickable views take a two-step path: find as a plain View, then cast. The uncast view is
    // the one that receives the listener and is kept in viewClMakePayment.
    view = Utils.findRequiredView(source, R.id.cl_make_payment, "field 'clMakePayment' and method 'onViewClicked'");
    // If the view at this ID is not a ConstraintLayout, the cast throws, so the listener two lines
    // below is never attached and viewClMakePayment stays unset.
    target.clMakePayment = Utils.castView(view, R.id.cl_make_payment, "field 'clMakePayment'", ConstraintLayout.class);
    viewClMakePayment = view;
    // Each listener is a fresh object constructed with the fragment. No two views share a listener
    // instance here, so detaching one in unbind leaves the others untouched.
    view.setOnClickListener(new MakePaymentLayoutClickListener(target));
    view = Utils.findRequiredView(source, R.id.cl_make_payment_fast, "field 'clMakePaymentFast' and method 'onViewClicked'");
    target.clMakePaymentFast = Utils.castView(view, R.id.cl_make_payment_fast, "field 'clMakePaymentFast'", ConstraintLayout.class);
    viewClMakePaymentFast = view;
    view.setOnClickListener(new MakePaymentFastClickListener(target));
    // The field named container is bound to R.id.save_card. Only this line ties the two together,
    // so renaming the ID or the field alone breaks the binding at runtime.
    target.container = Utils.findRequiredViewAsType(source, R.id.save_card, "field 'container'", ConstraintLayout.class);
    target.clPaymentMethod = Utils.findRequiredViewAsType(source, R.id.cl_payment_method, "field 'clPaymentMethod'", ConstraintLayout.class);
    target.clSelectedPaymentOption = Utils.findRequiredViewAsType(source, R.id.cl_selected_payment_option, "field 'clSelectedPaymentOption'", ConstraintLayout.class);
    target.ivPayment = Utils.findRequiredViewAsType(source, R.id.iv_payment, "field 'ivPayment'", AppCompatImageView.class);
    target.tvPaymentName = Utils.findRequiredViewAsType(source, R.id.tv_payment_name, "field 'tvPaymentName'", AppCompatTextView.class);
    // The selected-payment text gets its own listener, while clSelectedPaymentOption, the
    // container bound just before it, is only stored.
    view = Utils.findRequiredView(source, R.id.tv_cl_selected_payment_option, "field 'tvClSelectedPaymentOption' and method 'onViewClicked'");
    target.tvClSelectedPaymentOption = Utils.castView(view, R.id.tv_cl_selected_payment_option, "field 'tvClSelectedPaymentOption'", AppCompatTextView.class);
    viewTvClSelectedPaymentOption = view;
    view.setOnClickListener(new SelectedPaymentOptionClickListener(target));
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", AppCompatImageView.class);
    target.tvCardBankName = Utils.findRequiredViewAsType(source, R.id.tv_card_bank_name, "field 'tvCardBankName'", AppCompatTextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", AppCompatTextView.class);
    target.ivCardLogo = Utils.findRequiredViewAsType(source, R.id.iv_card_logo, "field 'ivCardLogo'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_card, "field 'tvSaveCard' and method 'onViewClicked'");
    target.tvSaveCard = Utils.castView(view, R.id.tv_save_card, "field 'tvSaveCard'", AppCompatTextView.class);
    viewTvSaveCard = view;
    view.setOnClickListener(new SaveCardClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", AppCompatImageView.class);
    viewIvLogo = view;
    view.setOnClickListener(new LogoClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_samsung, "field 'tvSamsung' and method 'onViewClicked'");
    target.tvSamsung = Utils.castView(view, R.id.tv_samsung, "field 'tvSamsung'", AppCompatTextView.class);
    viewTvSamsung = view;
    view.setOnClickListener(new SamsungClickListener(target));
    target.tvPaidAmount = Utils.findRequiredViewAsType(source, R.id.tv_paid_amount, "field 'tvPaidAmount'", AppCompatTextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", AppCompatTextView.class);
    target.tvMakePaymentFast = Utils.findRequiredViewAsType(source, R.id.tv_make_payment_fast, "field 'tvMakePaymentFast'", AppCompatTextView.class);
    // The back control is wired like every other clickable view here. This class only attaches the
    // listener built with target; what a tap does is left to that listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new BackClickListener(target));
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", AppCompatTextView.class);
    viewTvChange = view;
    view.setOnClickListener(new ChangeClickListener(target));
    // rlUserInfo and rlAddress carry an rl prefix but are cast to ConstraintLayout. The class
    // passed to each lookup must match what the layout inflates, not the name.
    target.rlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'rlUserInfo'", ConstraintLayout.class);
    target.tvAddressTag = Utils.findRequiredViewAsType(source, R.id.tv_address_tag, "field 'tvAddressTag'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", AppCompatTextView.class);
    viewTvEdit = view;
    view.setOnClickListener(new EditClickListener(target));
    target.ivSubtypeImage = Utils.findRequiredViewAsType(source, R.id.iv_subtype_image, "field 'ivSubtypeImage'", AppCompatImageView.class);
    target.tvSubtypeLabel = Utils.findRequiredViewAsType(source, R.id.tv_subtype_label, "field 'tvSubtypeLabel'", AppCompatTextView.class);
    target.tvDeliveryInstruction = Utils.findRequiredViewAsType(source, R.id.tv_delivery_instruction, "field 'tvDeliveryInstruction'", AppCompatTextView.class);
    target.clDeliveryInstructions = Utils.findRequiredViewAsType(source, R.id.cl_delivery_instructions, "field 'clDeliveryInstructions'", ConstraintLayout.class);
    target.ivAddressImage = Utils.findRequiredViewAsType(source, R.id.iv_address_image, "field 'ivAddressImage'", AppCompatImageView.class);
    target.tvAddressLabel = Utils.findRequiredViewAsType(source, R.id.tv_address_label, "field 'tvAddressLabel'", AppCompatTextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", AppCompatTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    target.clAddressDetail = Utils.findRequiredViewAsType(source, R.id.cl_address_detail, "field 'clAddressDetail'", ConstraintLayout.class);
    target.cbContactlessDelivery = Utils.findRequiredViewAsType(source, R.id.cb_contactless_delivery, "field 'cbContactlessDelivery'", AppCompatCheckBox.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", ConstraintLayout.class);
    target.tvTotalItems = Utils.findRequiredViewAsType(source, R.id.tv_total_items, "field 'tvTotalItems'", AppCompatTextView.class);
    // viewDivider is looked up without a class, so it stays a plain View and no cast can fail;
    // only its absence stops binding. vDotted and vDivider below are bound the same way.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", AppCompatTextView.class);
    target.llItemInfo = Utils.findRequiredViewAsType(source, R.id.ll_item_info, "field 'llItemInfo'", ConstraintLayout.class);
    // tvAmountPaid and tvTotalAmount are both clickable, while tvPaidAmount and tvTotal, bound
    // earlier with similar names, are only stored. Check the ID before moving a listener between
    // them.
    view = Utils.findRequiredView(source, R.id.tv_amount_paid, "field 'tvAmountPaid' and method 'onViewClicked'");
    target.tvAmountPaid = Utils.castView(view, R.id.tv_amount_paid, "field 'tvAmountPaid'", AppCompatTextView.class);
    viewTvAmountPaid = view;
    view.setOnClickListener(new AmountPaidClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount' and method 'onViewClicked'");
    target.tvTotalAmount = Utils.castView(view, R.id.tv_total_amount, "field 'tvTotalAmount'", AppCompatTextView.class);
    viewTvTotalAmount = view;
    view.setOnClickListener(new TotalAmountClickListener(target));
    target.llAmountDetailItems = Utils.findRequiredViewAsType(source, R.id.ll_amount_detail_items, "field 'llAmountDetailItems'", LinearLayout.class);
    target.llAmountDetail = Utils.findRequiredViewAsType(source, R.id.ll_amount_detail, "field 'llAmountDetail'", ConstraintLayout.class);
    // rg, rbPayment, rbNow and rbFuture are bound as the framework RadioGroup and RadioButton
    // classes, while rbCard uses AppCompatRadioButton. The inflated view must be an instance of
    // whichever class is passed in, or binding throws.
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.clAmount = Utils.findRequiredViewAsType(source, R.id.cl_amount, "field 'clAmount'", ConstraintLayout.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'tvPaymentMethod'", AppCompatTextView.class);
    target.rbPayment = Utils.findRequiredViewAsType(source, R.id.rb_payment, "field 'rbPayment'", RadioButton.class);
    target.tvStars = Utils.findRequiredViewAsType(source, R.id.tv_stars, "field 'tvStars'", AppCompatTextView.class);
    target.rbCard = Utils.findRequiredViewAsType(source, R.id.rb_card, "field 'rbCard'", AppCompatRadioButton.class);
    // This clickable text is separate from tvMakePaymentFast above, which is bound without a
    // listener; in the fast-payment area, only clMakePaymentFast carries a click listener.
    view = Utils.findRequiredView(source, R.id.tv_make_payment, "field 'tvMakePayment' and method 'onViewClicked'");
    target.tvMakePayment = Utils.castView(view, R.id.tv_make_payment, "field 'tvMakePayment'", AppCompatTextView.class);
    viewTvMakePayment = view;
    view.setOnClickListener(new MakePaymentClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_pay_using, "field 'tvPayUsing' and method 'onViewClicked'");
    target.tvPayUsing = Utils.castView(view, R.id.tv_pay_using, "field 'tvPayUsing'", AppCompatTextView.class);
    viewTvPayUsing = view;
    view.setOnClickListener(new PayUsingClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow' and method 'onViewClicked'");
    target.ivArrow = Utils.castView(view, R.id.iv_arrow, "field 'ivArrow'", AppCompatImageView.class);
    viewIvArrow = view;
    view.setOnClickListener(new ArrowClickListener(target));
    target.ivNextArrow = Utils.findRequiredViewAsType(source, R.id.iv_next_arrow, "field 'ivNextArrow'", AppCompatImageView.class);
    target.clBottomView = Utils.findRequiredViewAsType(source, R.id.cl_bottom_view, "field 'clBottomView'", ConstraintLayout.class);
    target.tvAddressType = Utils.findRequiredViewAsType(source, R.id.tv_address_type, "field 'tvAddressType'", AppCompatTextView.class);
    target.ivAddressType = Utils.findRequiredViewAsType(source, R.id.iv_address_type, "field 'ivAddressType'", AppCompatImageView.class);
    // tvNow and tvFuture each get their own listener, while rbNow and rbFuture below are bound
    // without one; this class attaches nothing to the radio buttons themselves.
    view = Utils.findRequiredView(source, R.id.tv_now, "field 'tvNow' and method 'onViewClicked'");
    target.tvNow = Utils.castView(view, R.id.tv_now, "field 'tvNow'", AppCompatTextView.class);
    viewTvNow = view;
    view.setOnClickListener(new NowClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_future, "field 'tvFuture' and method 'onViewClicked'");
    target.tvFuture = Utils.castView(view, R.id.tv_future, "field 'tvFuture'", AppCompatTextView.class);
    viewTvFuture = view;
    view.setOnClickListener(new FutureClickListener(target));
    target.tvSelectTimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_select_time_label, "field 'tvSelectTimeLabel'", AppCompatTextView.class);
    target.rbNow = Utils.findRequiredViewAsType(source, R.id.rb_now, "field 'rbNow'", RadioButton.class);
    target.rbFuture = Utils.findRequiredViewAsType(source, R.id.rb_future, "field 'rbFuture'", RadioButton.class);
    target.clAdvanceOrder = Utils.findRequiredViewAsType(source, R.id.cl_advance_order, "field 'clAdvanceOrder'", ConstraintLayout.class);
    target.tvNowDeactiveLabel = Utils.findRequiredViewAsType(source, R.id.tv_now_deactive_label, "field 'tvNowDeactiveLabel'", AppCompatTextView.class);
    target.tvPayModeSelected = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode_selected, "field 'tvPayModeSelected'", AppCompatTextView.class);
    // The field and ID names differ here: tvPaySelectedSmall is bound to
    // R.id.tv_pay_mode_selected_small.
    target.tvPaySelectedSmall = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode_selected_small, "field 'tvPaySelectedSmall'", AppCompatTextView.class);
    target.tvLandmark = Utils.findRequiredViewAsType(source, R.id.tv_landmark, "field 'tvLandmark'", AppCompatTextView.class);
    target.tvAddInstructions = Utils.findRequiredViewAsType(source, R.id.tv_add_instructions, "field 'tvAddInstructions'", AppCompatTextView.class);
    target.tvEditInstructions = Utils.findRequiredViewAsType(source, R.id.tv_edit_instructions, "field 'tvEditInstructions'", AppCompatTextView.class);
    target.ivAddInstruction = Utils.findRequiredViewAsType(source, R.id.iv_add_instruction, "field 'ivAddInstruction'", AppCompatImageView.class);
    // etInstruction is bound as an AppCompatEditText. Only the reference is stored; this class
    // adds no text watcher or listener to it.
    target.etInstruction = Utils.findRequiredViewAsType(source, R.id.et_instruction, "field 'etInstruction'", AppCompatEditText.class);
    // Two ChipGroup containers are bound, chipContainer here and prefetchedChipContainer below.
    // Both are only stored, and this class adds no chips to either.
    target.chipContainer = Utils.findRequiredViewAsType(source, R.id.chip_container, "field 'chipContainer'", ChipGroup.class);
    target.tvCounter = Utils.findRequiredViewAsType(source, R.id.tv_counter, "field 'tvCounter'", AppCompatTextView.class);
    target.vDotted = Utils.findRequiredView(source, R.id.v_dotted, "field 'vDotted'");
    target.tvFollowInstructions = Utils.findRequiredViewAsType(source, R.id.tv_follow_instructions, "field 'tvFollowInstructions'", AppCompatTextView.class);
    target.prefetchedChipContainer = Utils.findRequiredViewAsType(source, R.id.prefetched_chip_container, "field 'prefetchedChipContainer'", ChipGroup.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.cbSaveInstructions = Utils.findRequiredViewAsType(source, R.id.cb_save_instructions, "field 'cbSaveInstructions'", AppCompatCheckBox.class);
    target.tvInstructionsDone = Utils.findRequiredViewAsType(source, R.id.tv_instructions_done, "field 'tvInstructionsDone'", AppCompatTextView.class);
    target.clInstructionContainer = Utils.findRequiredViewAsType(source, R.id.cl_instruction_container, "field 'clInstructionContainer'", ConstraintLayout.class);
    target.tvOrderApplicable = Utils.findRequiredViewAsType(source, R.id.tv_order_applicable, "field 'tvOrderApplicable'", AppCompatTextView.class);
    target.tvABTestMsg = Utils.findRequiredViewAsType(source, R.id.tv_ab_test_msg, "field 'tvABTestMsg'", AppCompatTextView.class);
    // rlOtherPayment is cast to RelativeLayout, unlike the ConstraintLayout containers around it.
    // If the layout changes this view's type, the class passed to castView must change with it.
    view = Utils.findRequiredView(source, R.id.rl_other_payment, "field 'rlOtherPayment' and method 'onViewClicked'");
    target.rlOtherPayment = Utils.castView(view, R.id.rl_other_payment, "field 'rlOtherPayment'", RelativeLayout.class);
    viewRlOtherPayment = view;
    view.setOnClickListener(new OtherPaymentClickListener(target));
    // switchView comes from R.id.switchview, and ivCardTerms below from R.id.iv_details, two more
    // places where the field name does not follow the ID.
    target.switchView = Utils.findRequiredViewAsType(source, R.id.switchview, "field 'switchView'", SwitchCompat.class);
    target.tvCardPayTerms = Utils.findRequiredViewAsType(source, R.id.tv_card_pay_terms, "field 'tvCardPayTerms'", AppCompatTextView.class);
    target.ivCardTerms = Utils.findRequiredViewAsType(source, R.id.iv_details, "field 'ivCardTerms'", AppCompatImageView.class);
    target.llLightningPayOption = Utils.findRequiredViewAsType(source, R.id.ll_lightning_pay_option, "field 'llLightningPayOption'", LinearLayout.class);
    // The Lottie animation views here and below are only stored; this class does not start, stop
    // or configure any animation.
    target.lottieCardCheck = Utils.findRequiredViewAsType(source, R.id.lottie_card_check, "field 'lottieCardCheck'", LottieAnimationView.class);
    target.cbCutlery = Utils.findRequiredViewAsType(source, R.id.cb_cutlery, "field 'cbCutlery'", CheckBox.class);
    target.cbKetchup = Utils.findRequiredViewAsType(source, R.id.cb_ketchup, "field 'cbKetchup'", CheckBox.class);
    target.rlCutlery = Utils.findRequiredViewAsType(source, R.id.rl_cutlery, "field 'rlCutlery'", RelativeLayout.class);
    target.rlKetchup = Utils.findRequiredViewAsType(source, R.id.rl_ketchup, "field 'rlKetchup'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", AppCompatTextView.class);
    target.ivLottie = Utils.findRequiredViewAsType(source, R.id.iv_lottie, "field 'ivLottie'", LottieAnimationView.class);
    // flGoGreen is a FlexboxLayout from the flexbox library, so that library must be present for
    // this class reference and cast to work.
    target.flGoGreen = Utils.findRequiredViewAsType(source, R.id.fl_go_green, "field 'flGoGreen'", FlexboxLayout.class);
    target.tvOptionalGoGreenTitle = Utils.findRequiredViewAsType(source, R.id.tv_optional_title, "field 'tvOptionalGoGreenTitle'", AppCompatTextView.class);
    target.tvOptionalGoGreenDescription = Utils.findRequiredViewAsType(source, R.id.tv_optional_description, "field 'tvOptionalGoGreenDescription'", AppCompatTextView.class);
    target.ivOptionalGoGreenLottie = Utils.findRequiredViewAsType(source, R.id.iv_optional_lottie, "field 'ivOptionalGoGreenLottie'", LottieAnimationView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", AppCompatTextView.class);
    target.ivDownArrow = Utils.findRequiredViewAsType(source, R.id.iv_down_arrow, "field 'ivDownArrow'", AppCompatImageView.class);
    target.goGreenContainer = Utils.findRequiredViewAsType(source, R.id.go_green, "field 'goGreenContainer'", ConstraintLayout.class);
    target.optionalGoGreenContainer = Utils.findRequiredViewAsType(source, R.id.optional_go_green, "field 'optionalGoGreenContainer'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_fo_change, "field 'tvFoChange' and method 'onViewClicked'");
    target.tvFoChange = Utils.castView(view, R.id.tv_fo_change, "field 'tvFoChange'", AppCompatTextView.class);
    viewTvFoChange = view;
    view.setOnClickListener(new FoChangeClickListener(target));
    // The listener sits on the consAmountDropDown container, not on ivDropDown, which is bound
    // just below without a listener.
    view = Utils.findRequiredView(source, R.id.cons_amount_drop_down, "field 'consAmountDropDown' and method 'onViewClicked'");
    target.consAmountDropDown = Utils.castView(view, R.id.cons_amount_drop_down, "field 'consAmountDropDown'", ConstraintLayout.class);
    viewConsAmountDropDown = view;
    view.setOnClickListener(new AmountDropDownClickListener(target));
    target.ivDisWave = Utils.findRequiredViewAsType(source, R.id.iv_dis_wave, "field 'ivDisWave'", AppCompatImageView.class);
    target.ivDropDown = Utils.findRequiredViewAsType(source, R.id.iv_drop_down, "field 'ivDropDown'", AppCompatImageView.class);
    target.tvBinDiscount = Utils.findRequiredViewAsType(source, R.id.tv_bin_discount, "field 'tvBinDiscount'", AppCompatTextView.class);
    target.tvPotentialEarning = Utils.findRequiredViewAsType(source, R.id.tv_potential_earning, "field 'tvPotentialEarning'", AppCompatTextView.class);
    target.llPotentialEarning = Utils.findRequiredViewAsType(source, R.id.ll_potential_earning, "field 'llPotentialEarning'", LinearLayout.class);
    target.tvLoyaltyEarningNotApplicable = Utils.findRequiredViewAsType(source, R.id.tv_loyalty_earning_not_applicable, "field 'tvLoyaltyEarningNotApplicable'", AppCompatTextView.class);
    // Last clickable view; the three lookups after it only store fields.
    view = Utils.findRequiredView(source, R.id.iv_earning_info, "field 'ivEarningInfo' and method 'onViewClicked'");
    target.ivEarningInfo = Utils.castView(view, R.id.iv_earning_info, "field 'ivEarningInfo'", AppCompatImageView.class);
    viewIvEarningInfo = view;
    view.setOnClickListener(new EarningInfoClickListener(target));
    target.llOrderWillBeReady = Utils.findRequiredViewAsType(source, R.id.ll_order_will_be_ready, "field 'llOrderWillBeReady'", LinearLayout.class);
    target.ivOrderWillBeReady = Utils.findRequiredViewAsType(source, R.id.iv_order_will_be_ready, "field 'ivOrderWillBeReady'", AppCompatImageView.class);
    // Final lookup. Once it returns, every fragment field that unbind clears has been assigned,
    // and all twenty view* fields hold views.
    target.tvOrderWillBeReady = Utils.findRequiredViewAsType(source, R.id.tv_order_will_be_ready, "field 'tvOrderWillBeReady'", AppCompatTextView.class);
  }

  /**
   * Releases the binding. It may run once; a second call throws IllegalStateException. Afterwards,
   * every bound fragment field is null, so fragment code that still touches one of them gets a
   * NullPointerException.
   */
  @Override
  public final void unbind() {
    // Copied to a local so the field can be nulled right away while the rest of the method still
    // reaches the fragment through the local.
    CheckOutFragment target = this.target;
    // Rejects a repeated call; without this check, the nulling below would dereference null on the
    // second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other teardown, so if a later step threw, a repeated call would stop at
    // the guard instead of running part of the teardown again.
    this.target = null;

    // Drops each view reference the constructor stored on the fragment, in the same order. A field
    // added to the constructor must also be nulled here, or the fragment keeps that view after
    // unbind.
    target.clCheckoutContainer = null;
    target.clMakePayment = null;
    target.clMakePaymentFast = null;
    target.container = null;
    target.clPaymentMethod = null;
    target.clSelectedPaymentOption = null;
    target.ivPayment = null;
    target.tvPaymentName = null;
    target.tvClSelectedPaymentOption = null;
    target.ivCard = null;
    target.tvCardBankName = null;
    target.tvCardNumber = null;
    target.ivCardLogo = null;
    target.tvSaveCard = null;
    target.ivLogo = null;
    target.tvSamsung = null;
    target.tvPaidAmount = null;
    target.tvTotal = null;
    target.tvMakePaymentFast = null;
    target.ivBack = null;
    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvChange = null;
    target.rlUserInfo = null;
    target.tvAddressTag = null;
    target.tvEdit = null;
    target.ivSubtypeImage = null;
    target.tvSubtypeLabel = null;
    target.tvDeliveryInstruction = null;
    target.clDeliveryInstructions = null;
    target.ivAddressImage = null;
    target.tvAddressLabel = null;
    target.tvStoreName = null;
    target.tvAddress = null;
    target.clAddressDetail = null;
    target.cbContactlessDelivery = null;
    target.rlAddress = null;
    target.tvTotalItems = null;
    target.viewDivider = null;
    target.tvDetail = null;
    target.llItemInfo = null;
    target.tvAmountPaid = null;
    target.tvTotalAmount = null;
    target.llAmountDetailItems = null;
    target.llAmountDetail = null;
    target.rg = null;
    target.clAmount = null;
    target.tvPaymentMethod = null;
    target.rbPayment = null;
    target.tvStars = null;
    target.rbCard = null;
    target.tvMakePayment = null;
    target.tvPayUsing = null;
    target.ivArrow = null;
    target.ivNextArrow = null;
    target.clBottomView = null;
    target.tvAddressType = null;
    target.ivAddressType = null;
    target.tvNow = null;
    target.tvFuture = null;
    target.tvSelectTimeLabel = null;
    target.rbNow = null;
    target.rbFuture = null;
    target.clAdvanceOrder = null;
    target.tvNowDeactiveLabel = null;
    target.tvPayModeSelected = null;
    target.tvPaySelectedSmall = null;
    target.tvLandmark = null;
    target.tvAddInstructions = null;
    target.tvEditInstructions = null;
    target.ivAddInstruction = null;
    target.etInstruction = null;
    target.chipContainer = null;
    target.tvCounter = null;
    target.vDotted = null;
    target.tvFollowInstructions = null;
    target.prefetchedChipContainer = null;
    target.vDivider = null;
    target.cbSaveInstructions = null;
    target.tvInstructionsDone = null;
    target.clInstructionContainer = null;
    target.tvOrderApplicable = null;
    target.tvABTestMsg = null;
    target.rlOtherPayment = null;
    target.switchView = null;
    target.tvCardPayTerms = null;
    target.ivCardTerms = null;
    target.llLightningPayOption = null;
    target.lottieCardCheck = null;
    target.cbCutlery = null;
    target.cbKetchup = null;
    target.rlCutlery = null;
    target.rlKetchup = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.ivLottie = null;
    target.flGoGreen = null;
    target.tvOptionalGoGreenTitle = null;
    target.tvOptionalGoGreenDescription = null;
    target.ivOptionalGoGreenLottie = null;
    target.tvCount = null;
    target.ivDownArrow = null;
    target.goGreenContainer = null;
    target.optionalGoGreenContainer = null;
    target.tvFoChange = null;
    target.consAmountDropDown = null;
    target.ivDisWave = null;
    target.ivDropDown = null;
    target.tvBinDiscount = null;
    target.tvPotentialEarning = null;
    target.llPotentialEarning = null;
    target.tvLoyaltyEarningNotApplicable = null;
    target.ivEarningInfo = null;
    target.llOrderWillBeReady = null;
    target.ivOrderWillBeReady = null;
    target.tvOrderWillBeReady = null;

    // Each stored view loses its listener before the reference to it is dropped. Each listener was
    // created with the fragment, so detaching it means the view no longer points to that listener.
    // On the first unbind these calls cannot meet null, because the constructor either assigned
    // all twenty fields or threw.
    viewClMakePayment.setOnClickListener(null);
    viewClMakePayment = null;
    viewClMakePaymentFast.setOnClickListener(null);
    viewClMakePaymentFast = null;
    viewTvClSelectedPaymentOption.setOnClickListener(null);
    viewTvClSelectedPaymentOption = null;
    viewTvSaveCard.setOnClickListener(null);
    viewTvSaveCard = null;
    viewIvLogo.setOnClickListener(null);
    viewIvLogo = null;
    viewTvSamsung.setOnClickListener(null);
    viewTvSamsung = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvChange.setOnClickListener(null);
    viewTvChange = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
    viewTvAmountPaid.setOnClickListener(null);
    viewTvAmountPaid = null;
    viewTvTotalAmount.setOnClickListener(null);
    viewTvTotalAmount = null;
    viewTvMakePayment.setOnClickListener(null);
    viewTvMakePayment = null;
    viewTvPayUsing.setOnClickListener(null);
    viewTvPayUsing = null;
    viewIvArrow.setOnClickListener(null);
    viewIvArrow = null;
    viewTvNow.setOnClickListener(null);
    viewTvNow = null;
    viewTvFuture.setOnClickListener(null);
    viewTvFuture = null;
    viewRlOtherPayment.setOnClickListener(null);
    viewRlOtherPayment = null;
    viewTvFoChange.setOnClickListener(null);
    viewTvFoChange = null;
    viewConsAmountDropDown.setOnClickListener(null);
    viewConsAmountDropDown = null;
    // Last pair. After this, the binding holds no view and no fragment reference, and any later
    // call stops at the guard near the top.
    viewIvEarningInfo.setOnClickListener(null);
    viewIvEarningInfo = null;
  }
}
