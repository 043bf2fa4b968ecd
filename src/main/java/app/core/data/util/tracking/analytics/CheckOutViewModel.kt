package app.core.data.util.tracking.analytics

import androidx.lifecycle.MediatorLiveData
import com.sydevan.me.data.preference.PrefManager
import com.torlevex.api.model.CheckoutViewsModel
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.FailureResponse
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.cartModel.CartValidateForCheckoutModel
import com.torlevex.api.model.cartModel.CartValidationResModel
import com.torlevex.api.model.checkoutapi.Data
import com.torlevex.api.model.checkoutapi.atobsp.NoonpayRetryData
import com.torlevex.api.model.checkoutapi.PaymentOption
import com.torlevex.api.model.config.AddInstructionModel
import com.torlevex.api.model.config.Instructions
import com.torlevex.api.model.onboarding.OTPRequestModel
import com.torlevex.api.model.onboarding.OtpResponseData
import com.torlevex.api.model.savedcards.LightningPayCardStatus
import com.torlevex.api.model.savedcards.SavedCard
import com.torlevex.api.network.ADPDataManager
import com.torlevex.api.repo.OnBoardingADPRepo
import com.torlevex.api.repo.OrderAdpRepo
import com.torlevex.api.repo.PaymentADPRepo
import com.torlevex.api.repo.SavedCardADPRepo

/**
 * The checkout screen's state and backend calls: the amounts being paid, the payment methods of
 * the cart and address (payment-service/v20/payment/methods), the delivery instructions the user
 * adds, and placing the order (POST order-service/v20/order), whose answer comes on [dataEvent].
 */
class CheckOutViewModel @JvmOverloads constructor(
    val dataManager: ADPDataManager = ADPDataManager.Instance.getAdpDataManagerInstance()
) : BaseViewModel() {

    val repository = UserRepository(AppComponent.getInstance())

    /** Amounts, VAT and hash of the validated cart that is being paid. */
    @JvmField
    var checkoutViewsModel = CheckoutViewsModel()
    var checkoutViews: CheckoutViewsModel
        get() = checkoutViewsModel
        set(value) {
            checkoutViewsModel = value
        }

    @JvmField
    var checkoutRequest = CartValidateForCheckoutModel()
    @JvmField
    var firstVisit = true

    /** The address or store the order goes to, as saved when it was chosen. */
    val selectedAddress: com.torlevex.api.model.SavedAddress?
        get() = PrefManager.getInstance().savedAddress
    @JvmField
    var isRefreshing = false

    @JvmField
    val refreshEvent = ResultLiveData<Boolean>()
    @JvmField
    val paymentMethodsEvent = ResultLiveData<Result<PaymentOption>>()
    @JvmField
    val dataEvent = ResultLiveData<Event<Data>>()
    @JvmField
    val failureEvent = ResultLiveData<Event<FailureResponse>>()
    @JvmField
    val errorEvent = ResultLiveData<Event<FailureResponse>>()
    @JvmField
    val savedCards = ResultLiveData<List<SavedCard>?>()
    @JvmField
    val noonpayRetryEvent = ResultLiveData<Event<NoonpayRetryData>>()
    val otpVerifyResult = MediatorLiveData<Any?>()

    /** The OTP channel picked in the selection sheet: "PHONE" (SMS) or "WHATSAPP". */
    @JvmField
    var selectedMethod: String? = null
    /** The answer of [applySelection]; its otpid is the reference of the code check. */
    @JvmField
    val otpSendResult = ResultLiveData<Result<OtpResponseData>>()

    /** Sends the code that verifies the user's number, on WhatsApp for "WHATSAPP" and by SMS otherwise. */
    fun applySelection(method: String?) {
        val user = PrefManager.getInstance().user
        OnBoardingADPRepo(dataManager).sendOTP(OTPRequestModel(PrefManager.getInstance().mobileNumber,
            PrefManager.getDefaultCountryCallingCode(), PrefManager.getCountryIsoAlpha3(), "PHONE",
            if (user?.medium.isNullOrEmpty()) "OTP" else "SOCIAL", "", if ("WHATSAPP".equals(method, true)) 1 else 0), otpSendResult)
    }

    @JvmField
    var instructionModel: AddInstructionModel? = null
    @JvmField
    val instructionEvent = ResultLiveData<Event<AddInstructionModel>>()

    val language: String
        get() = PrefManager.getLanguage() ?: "En"

    fun setRefreshing(refreshing: Boolean) {
        isRefreshing = refreshing
    }

    /** Asks the screen to validate the cart again; with [showLoader] the screen shows progress. */
    fun refresh(showLoader: Boolean) {
        isRefreshing = showLoader
        refreshEvent.value = true
    }

    fun reload(showLoader: Boolean) = refresh(showLoader)

    fun refreshCheckout() = refresh(true)

    val prefManager: PrefManager get() = PrefManager.getInstance()

    /** The country takes advance (scheduled) orders (config isAdvanceOrder). */
    val isAdvanceOrderEnabled: Boolean get() = prefManager.preferences.getBoolean("IS_ADVANCE_ORDER_ENABLED", false)

    /** The country shows the advance-order choice (config isAdvanceOrderVisibility). */
    val isAdvanceOrderAllowed: Boolean get() = prefManager.preferences.getBoolean("IS_ADVANCE_VISIBLE", false)

    /** An order of this type may be scheduled with the chosen payment method: none chosen yet, or its advance service lists no methods or that one. */
    fun isFutureOrderAllowed(orderType: String?): Boolean {
        val service = prefManager.advanceOrderServiceList?.firstOrNull { it.type.equals(orderType, ignoreCase = true) } ?: return false
        val methods = service.paymentMethods
        val chosen = checkoutRequest.paymentMethodId
        return chosen == 0 || methods.isNullOrEmpty() || methods.contains(chosen)
    }

    /** Payment methods for the cart delivered or picked up at the address. */
    fun loadOrderDetails(addressId: String?, addressSubType: String?) {
        PaymentADPRepo(dataManager).getPaymentMethods(
            PrefManager.getInstance().getCartId(), addressId, addressSubType,
            object : com.torlevex.api.listener.ResponseListener<PaymentOption> {
                override fun success(result: Result<PaymentOption>) {
                    paymentMethodsEvent.postValue(result)
                }
            })
    }

    /** True when the validated cart differs from the one the amounts on screen came from. */
    fun hasCartChanged(cardNumber: String?, validation: CartValidationResModel?, cartOrigin: Int): Boolean =
        validation != null && !validation.hash.isNullOrEmpty() && checkoutViewsModel.cartHash != null &&
            validation.hash != checkoutViewsModel.cartHash

    fun placeOrder(request: CartValidateForCheckoutModel) {
        checkoutRequest = request
        OrderAdpRepo(dataManager).callOrderApi(request, object : com.torlevex.api.listener.ResponseListener<Data> {
            override fun success(result: Result<Data>) {
                if (result.isSuccessful && result.data != null) dataEvent.postValue(Event(result.data))
                else failureEvent.postValue(Event(result.failureResponse ?: FailureResponse()))
            }
        })
    }

    // ---- delivery instructions ----

    /** Starts the instruction box from the country's suggestions and the saved preference. */
    fun loadInstructions(suggestions: List<Instructions>?, placeholder: String?, note: String?) {
        val saveForFuture = PrefManager.getInstance().preferences.getBoolean("INSTRUCTION_FOR_FUTURE", false)
        val model = AddInstructionModel(ArrayList(suggestions ?: emptyList()), ArrayList(), true, saveForFuture, placeholder, note)
        instructionModel = model
        instructionEvent.value = Event(model)
    }

    fun addInstruction(text: String?) {
        val model = instructionModel ?: return
        if (model.addUserInstruction(text)) instructionEvent.value = Event(model)
    }

    fun removeLastInstruction() {
        val model = instructionModel ?: return
        if (model.removeLastUserInstruction()) instructionEvent.value = Event(model)
    }

    /** Moves a suggested instruction into the user's own ones. */
    fun addPrefetchedInstruction(instruction: Instructions) {
        val model = instructionModel ?: return
        model.selectPreFetchedInstruction(instruction)
        instructionEvent.value = Event(model)
    }

    /** The user's instructions as sent with the order. */
    fun instructionsText(): String =
        instructionModel?.userAddedInstructions?.joinToString(", ") { it.instructionText ?: "" } ?: ""

    /**
     * Turns Lightning Pay on (1) or off (0) for the saved card (PUT payment-service/v20/payment/card);
     * the cards come back on [savedCards].
     */
    fun updateCardPreference(enable: Int, token: String?) {
        SavedCardADPRepo(dataManager).changeLightningPayStatus(LightningPayCardStatus(enable, token),
            object : com.torlevex.api.listener.ResponseListener<List<SavedCard>> {
                override fun success(result: Result<List<SavedCard>>) {
                    if (result.isSuccessful) savedCards.postValue(result.data)
                    else failureEvent.postValue(Event(result.failureResponse ?: FailureResponse()))
                }
            })
    }

    companion object {
        /** Remembers per card whether Lightning Pay is off (1) or on (0) for it. */
        @JvmStatic
        fun saveCardPreference(token: String?, paymentOption: Any?, blocked: Int) {
            if (token == null) return
            PrefManager.getInstance().preferences.edit().putInt("LIGHTNING_BLOCKED_$token", blocked).apply()
        }
    }
}
