/*
 * Provides one LiveData observer type that many screens share. owner is the screen or function to
 * update, and kind selects which update onChanged runs, with the new value cast to the type that
 * screen expects. Several kinds hide a progress indicator and pass the data on. The location kinds
 * also check whether location is enabled before asking for a position. The checkout kind builds
 * the advance order date and time sheet from slot data. A kind paired with the wrong owner or
 * value type fails with a ClassCastException.
 */
package app.core.data.util.tracking.analytics

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydevan.gms.location.LocationUtils
import com.sydevan.me.App
import com.sydevan.me.ui.adapter.AdvanceOrderDateTimeAdapter
import com.sydevan.me.ui.adapter.TimeSlotAdapter
import com.sydevan.me.ui.home.location.LocationBaseFragment
import com.sydevan.me.ui.home.location.addlocation.LocationFragment
import com.sydevan.me.ui.home.location.dinein.DineInFragment
import com.sydevan.me.ui.home.location.dinein.NearbyLocationListener
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment
import com.sydevan.me.ui.home.menu.checkout.DeliveryTimeListener
import com.sydevan.me.ui.home.menu.menu.MenuFragment
import com.sydevan.me.ui.home.menu.menu.MenuListFragment
import com.sydevan.me.ui.home.profile.ProfileFragment
import com.sydevan.me.ui.home.profile.myaddresses.AddressLocationListener
import com.sydevan.me.ui.home.profile.myaddresses.MyAddressesFragment
import com.sydevan.me.ui.home.sidemenu.SideMenuBaseFragment
import com.sydevan.me.ui.onboarding.onboarding.OnBoardingFragment
import com.sydevan.me.ui.onboarding.splash.SplashVideoFragment
import com.sydevan.me.ui.orderstatus.OrderStatusFragment
import com.sydevan.me.ui.search.SearchItemFragment
import com.sydevan.me.util.AdvanceOrderHolderListener
import com.sydevan.me.util.CheckoutDismissListener
import com.sydevan.me.util.CheckoutSubmitClickListener
import com.sydevan.me.util.DialogHelper
import com.sydevan.me.util.DismissClickListener
import com.sydevan.me.util.TimeSlotHolderListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kfc.oman.R
import com.torlevex.api.db.entity.address.Address
import com.torlevex.api.model.OrderTrackingDataResponse
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.FailureResponse
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.checkoutapi.slotresponse.Date
import com.sydevan.me.data.model.slotresponse.Slot
import com.torlevex.api.model.checkoutapi.slotresponse.SlotResponse
import com.torlevex.api.model.dpod.MenuConfigModel
import com.torlevex.api.model.menu.CategoryAndTagModel
import com.torlevex.api.model.menu.CategoryModel

class ResultObserver(val owner: Any?, val kind: Int) : LiveDataObserver {
    override fun onChanged(value: Any?) {
        when (this.kind) {
            0 -> {
                // Kind 0 passes the value unchanged to a function.
                val function = owner as Function1<Any?, Any?>
                function.invoke(value)
            }
            1 -> {
                val fragment = owner as LocationBaseFragment
                val shouldLoad = value as Boolean?
                if (shouldLoad != null && shouldLoad) {
                    // Tabs load only for a true value; null or false does nothing.
                    fragment.loadTabs()
                }
            }
            2 -> {
                val fragment = owner as LocationFragment
                // The menu config value is not used; its arrival only ends the progress.
                val model = value as MenuConfigModel?
                fragment.hideProgress()
            }
            3 -> {
                val fragment = owner as DineInFragment
                val list = value as List<*>?
                fragment.hideProgress()
                // With location off, the host gets the list size and no location; with it on, the
                // list waits in NearbyLocationListener for a position. A null list counts as 0
                // items.
                if (!PermissionUtils.isLocationEnabled(fragment.activity)) {
                    fragment.host!!.onLocationResult(list?.size ?: 0, null)
                } else {
                    val locationHelper = LocationUtils.getInstance(fragment.requireActivity())
                    locationHelper.requestLocation(NearbyLocationListener(fragment, list))
                }
            }
            4 -> {
                val fragment = owner as CheckOutFragment
                // The advance order sheet is shown only when there are slot groups, an address is
                // selected and the fragment is attached; otherwise only the progress is hidden.
                val result = value as Result<List<SlotResponse>>
                fragment.hideProgress()
                if (result.data != null && result.data!!.size > 0) {
                    val address = fragment.presenter!!.selectedAddress
                    if (address != null) {
                        val activity = fragment.activity
                        val data = result.data!!
                        val deliveryTimeListener = DeliveryTimeListener(fragment)
                        if (activity != null) {
                            // doNotAskAgain is reset each time the sheet is built.
                            DialogHelper.doNotAskAgain = false
                            val advanceOrderBottomsheetDialog = BottomSheetDialog(activity)
                            advanceOrderBottomsheetDialog.setContentView(R.layout.bottomsheet_advance_order)
                            val bottomSheet = advanceOrderBottomsheetDialog.window!!.findViewById<View?>(R.id.design_bottom_sheet)
                            bottomSheet!!.setBackgroundResource(android.R.color.transparent)
                            // Each view lookup is forced non-null, so the sheet layout must
                            // contain all of these views.
                            val recyclerTime = advanceOrderBottomsheetDialog.findViewById<RecyclerView?>(R.id.rv_time)!!
                            val recyclerDate = advanceOrderBottomsheetDialog.findViewById<RecyclerView?>(R.id.rv_date)!!
                            val tvSelectedTimeLabel = advanceOrderBottomsheetDialog.findViewById<AppCompatTextView?>(R.id.tv_select_label)!!
                            val tvTimeLabel = advanceOrderBottomsheetDialog.findViewById<AppCompatTextView?>(R.id.tv_time_label)!!
                            val tvTime = advanceOrderBottomsheetDialog.findViewById<AppCompatTextView?>(R.id.tv_order_time)!!
                            val tvDate = advanceOrderBottomsheetDialog.findViewById<AppCompatTextView?>(R.id.tv_order_date)!!
                            val clConfirmContainer = advanceOrderBottomsheetDialog.findViewById<ConstraintLayout?>(R.id.cl_confirm_container)!!
                            val ivCross = advanceOrderBottomsheetDialog.findViewById<AppCompatImageView?>(R.id.iv_cross)!!
                            recyclerDate.setLayoutManager(LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false))
                            recyclerDate.addItemDecoration(SpacingItemDecoration(Localizer.getInstance(App.appContext).getDimensionPixelSize(R.dimen._10dp), ViewInflater.isRtl()))
                            recyclerTime.setLayoutManager(LinearLayoutManager(activity, RecyclerView.VERTICAL, false))
                            tvSelectedTimeLabel.text = CartTextFormatter.formatDeliveryType(address, Localizer.getInstance(App.appContext).getString(R.string.s_select_date))
                            tvTimeLabel.text = CartTextFormatter.formatDeliveryType(address, Localizer.getInstance(App.appContext).getString(R.string.s_select_time))
                            val slotTimeAdapter = TimeSlotAdapter(TimeSlotHolderListener(tvTime))
                            val dateList = ArrayList<Date?>()
                            // Maps each date value to the slots of the group it belongs to, so
                            // dates in one group share one list. Example: group A with dates d1
                            // and d2 and slots S gives d1 to S and d2 to S, and dateList holds d1,
                            // d2 and the rest in response order.
                            val dataMapping = HashMap<Long, List<Slot>?>()
                            if (data.isNotEmpty() && data[0].date != null) {
                                // The first date of the first group is marked as the default
                                // choice.
                                data[0].date!![0].setDefault(true)
                                for (dateSlots in data) {
                                    dateList.addAll(dateSlots.date)
                                    for (date in dateSlots.date) {
                                        dataMapping[date.getValue()] = dateSlots.slots
                                    }
                                }
                                val timeList = dataMapping[dateList.get(0)!!.getValue()]
                                // The first date's first slot is preselected only if it has a
                                // value. It then fills the date and time labels, is marked
                                // default, and its date value and formatted time are stored in
                                // DialogHelper.
                                if (timeList != null && timeList.isNotEmpty() && timeList[0].value != null) {
                                    val day = CheckoutHelper.formatDateInZone("yyyy-MM-dd", null, dateList.get(0)!!.getValue())
                                    val tvLabel = CheckoutHelper.formatDayLabel(day)
                                    tvDate.text = tvLabel
                                    // The slot value is read as yyyy-MM-dd HH:mm and shown as
                                    // hh:mm a after the localized "around" text.
                                    tvTime.text = String.format(", %s %s", Localizer.getInstance(App.appContext).getString(R.string.around), ViewFinder.formatDate(timeList[0].value, "yyyy-MM-dd HH:mm", "hh:mm a"))
                                    timeList[0].setDefault(true)
                                    DialogHelper.lastTimestamp = dateList.get(0)!!.getValue()
                                    val short = CheckoutHelper.formatScheduledTime(day, timeList[0].value)
                                    DialogHelper.cachedValue = short
                                    slotTimeAdapter.slots.clear()
                                    slotTimeAdapter.slots.addAll(timeList)
                                    slotTimeAdapter.notifyDataSetChanged()
                                }
                            }
                            // Date taps go to AdvanceOrderHolderListener, which is given the
                            // mapping, the date list, both labels, the time adapter and the time
                            // list.
                            recyclerDate.setAdapter(AdvanceOrderDateTimeAdapter(dateList, AdvanceOrderHolderListener(dataMapping, dateList, tvDate, tvTime, slotTimeAdapter, recyclerTime)))
                            recyclerTime.setAdapter(slotTimeAdapter)
                            // Dismiss and confirm both go to the same DeliveryTimeListener; the
                            // cross only dismisses the dialog.
                            advanceOrderBottomsheetDialog.setOnDismissListener(CheckoutDismissListener(deliveryTimeListener))
                            clConfirmContainer.setOnClickListener(CheckoutSubmitClickListener(deliveryTimeListener, advanceOrderBottomsheetDialog))
                            ivCross.setOnClickListener(DismissClickListener(advanceOrderBottomsheetDialog))
                            advanceOrderBottomsheetDialog.behavior.state = 3
                            advanceOrderBottomsheetDialog.show()
                        }
                    }
                }
            }
            5 -> {
                val fragment = owner as MenuFragment
                val model = value as CategoryAndTagModel?
                if (model != null && model.categoryModels != null && model.categoryModels!!.size > 0) {
                    // When categories are already set and no reload was asked for, the value is
                    // ignored and the method returns before hideProgress.
                    if (fragment.categories != null && !fragment.reloadCategories) {
                        return
                    }
                    fragment.categories = model.categoryModels
                    fragment.setupCategoryTabs(model.categoryModels!!)
                    fragment.hideProgress()
                    return
                }
                // A null or empty category list only hides the progress.
                fragment.hideProgress()
            }
            6 -> {
                val listFragment = owner as MenuListFragment?
                val categoryModelEvent = value as Event<*>?
                listFragment!!.loading = false
                // loading is cleared for every value, handled or not. Products are taken only from
                // events not yet handled that have content. data is cast to CategoryModel, and the
                // fragment's cachedItems are then stored under its categoryId.
                if (categoryModelEvent != null && !categoryModelEvent.isAlreadyHandled && categoryModelEvent.peekContent() != null) {
                    System.currentTimeMillis()
                    listFragment.onProductsLoaded((categoryModelEvent.data as CategoryModel).productUiDto)
                    listFragment.viewModel.cacheProducts(listFragment.categoryId, listFragment.cachedItems)
                }
            }
            7 -> ProfileFragment.onAddressEvent(owner as ProfileFragment?, value as Event<Address?>?)
            8 -> {
                val fragment = owner as MyAddressesFragment
                val addresses = value as MutableList<Address?>?
                fragment.addresses = addresses
                // The list is stored on the fragment before this branch reads it back; a null list
                // counts as 0 addresses.
                if (!PermissionUtils.isLocationEnabled(fragment.activity)) {
                    val hostCallback = fragment.host!!
                    val list = fragment.addresses
                    hostCallback.onLocationResult(list?.size ?: 0, null)
                } else {
                    // Unlike the dine-in kind, this one asks for the last known location.
                    val locationHelper = LocationHelper.getInstance(fragment.requireActivity())
                    locationHelper.requestLastLocation(AddressLocationListener(fragment))
                }
            }
            9 -> {
                (owner as SideMenuBaseFragment).updateLoginViews(value as Boolean?)
            }
            10 -> OnBoardingFragment.setLanguageRadio(owner as OnBoardingFragment?, value as String?)
            11 -> {
                val splashFragment = owner as SplashVideoFragment
                val footerSectionEvent = value as Event<*>?
                if (footerSectionEvent != null && !footerSectionEvent.isAlreadyHandled) {
                    // Only an error not yet handled is shown, after the loading view is hidden.
                    splashFragment.hideLoading()
                    splashFragment.showError(footerSectionEvent.data as FailureResponse?)
                }
            }
            12 -> {
                OrderStatusFragment.applyOrderTrackingData(owner as OrderStatusFragment?, value as OrderTrackingDataResponse?)
            }
            else -> {
                // Any kind not listed above is treated as the search screen: loading stops and
                // results are shown, whatever the value.
                val fragment = owner as SearchItemFragment?
                val model = value as Event<*>?
                val initialPage = SearchItemFragment.initialPage
                fragment!!.setLoading(false)
                fragment.updateResultsVisibility(true)
            }
        }
    }
}
