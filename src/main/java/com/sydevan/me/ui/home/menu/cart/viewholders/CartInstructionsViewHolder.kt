/*
 * Renders and drives the cart's special-instructions row. The row holds a chip group of user-added
 * instructions followed by the text field, a second group of suggestion chips, a
 * remaining-characters counter and a save-for-future checkbox. bindInstructionModel picks one of
 * three layouts from the model and calls bindUserInstructions to rebuild the user chips, which
 * also lowers maxLength by the text those chips already use. New text reaches the cart view model
 * through the IME Done action, a typed comma, the Done label or a suggestion tap. The delete key
 * removes the last chip in two presses. Most handlers reach the view model by casting listener to
 * CartAdapter and its host to CartFragment.
 */
package com.sydevan.me.ui.home.menu.cart.viewholders

import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.sydevan.me.App
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.ui.home.menu.cart.CartAdapter
import com.sydevan.me.ui.home.menu.cart.CartFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.kfc.oman.R
import com.torlevex.api.model.config.AddInstructionModel
import com.torlevex.api.model.config.Instructions
import app.core.data.util.tracking.analytics.ActivityClickListener
import app.core.data.util.tracking.analytics.AddInstructionClickListener
import app.core.data.util.tracking.analytics.AppComponent
import app.core.data.util.tracking.analytics.CartTextFormatter
import app.core.data.util.tracking.analytics.CommonUtils
import app.core.data.util.tracking.analytics.ConfigHolder
import app.core.data.util.tracking.analytics.EditTextUtils
import app.core.data.util.tracking.analytics.Localizer
import app.core.data.util.tracking.analytics.PreferenceUtils
import java.util.Locale

/**
 * listener has to be the CartAdapter whose host is a CartFragment, because most handlers cast it
 * without checking its type.
 */
class CartInstructionsViewHolder(view: View, val listener: InstructionListener?) : RecyclerView.ViewHolder(view) {
    @BindView(R.id.v_divider)
    @JvmField
    var vDivider: View? = null

    @BindView(R.id.v_dotted)
    @JvmField
    var vDotted: View? = null

    @BindView(R.id.iv_add_instruction)
    @JvmField
    var ivAddInstruction: AppCompatImageView? = null

    @BindView(R.id.chip_container)
    @JvmField
    var chipContainer: ChipGroup? = null

    @BindView(R.id.prefetched_chip_container)
    @JvmField
    var prefetchedChipContainer: ChipGroup? = null

    @BindView(R.id.et_instruction)
    @JvmField
    var etInstruction: AppCompatEditText? = null

    @BindView(R.id.cb_save_instructions)
    @JvmField
    var cbSaveInstructions: AppCompatCheckBox? = null

    @BindView(R.id.cl_instruction_container)
    @JvmField
    var clInstructionConatiner: ConstraintLayout? = null

    @BindView(R.id.tv_instructions_done)
    @JvmField
    var tvInstructionsDone: AppCompatTextView? = null

    @BindView(R.id.tv_follow_instructions)
    @JvmField
    var tvFollowInstructions: AppCompatTextView? = null

    @BindView(R.id.tv_add_instructions)
    @JvmField
    var tvAddInstructions: AppCompatTextView? = null

    @BindView(R.id.tv_edit_instructions)
    @JvmField
    var tvEditInstructions: AppCompatTextView? = null

    @BindView(R.id.tv_counter)
    @JvmField
    var tvCounter: AppCompatTextView? = null

    /**
     * Characters still free for new text. It starts at 300 and bindUserInstructions subtracts each
     * existing chip's length; for example, chips of 40 and 60 characters leave 200. The value
     * sizes the field's LengthFilter and the counter.
     */
    @JvmField
    var maxLength = 300

    // Set by the first delete key press; the second press on an empty field removes the last chip
    @JvmField
    var chipDeleteArmed = false

    init {
        // Binding has to come first, because every view field is null until ButterKnife fills it
        // and the listeners below dereference them with !!.
        ButterKnife.bind(this, view)
        tvAddInstructions!!.setOnClickListener(AddInstructionClickListener(this, 2))
        tvEditInstructions!!.setOnClickListener(ActivityClickListener(this, 2))
        etInstruction!!.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        // Only non-empty text within maxLength is committed, but the field is
                        // cleared either way, so rejected text is dropped rather than kept for
                        // editing.
                        if (!CartTextFormatter.isEmpty(etInstruction!!.text) && etInstruction!!.text!!.length <= maxLength) {
                            val instructions = etInstruction!!.text.toString()
                            val cartAdapter = listener as CartAdapter
                            val cartFragment = cartAdapter.host as CartFragment
                            cartFragment.cartViewModel!!.addUserInstruction(instructions)
                        }
                        etInstruction!!.setText(null)
                    }

                }
                // Returning true consumes every editor action, not only Done.
                return true
            }
        })
        CommonUtils.disableTextSelection(etInstruction!!)
        etInstruction!!.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(p0: View?, p1: Int, p2: KeyEvent?): Boolean {
                // Only key-down is handled, so each press counts once instead of on both down and
                // up.
                if (p2!!.action == KeyEvent.ACTION_DOWN) {
                    when (p1) {
                        KeyEvent.KEYCODE_DEL -> {
                            // The chip group holds the user chips plus etInstruction as its last
                            // child (see bindUserInstructions). More than one child therefore
                            // means at least one chip, and count - 2 is the last chip.
                            val count = chipContainer!!.childCount
                            if (count > 1) {
                                // The first press on an empty field only arms deletion and sets
                                // the last chip's typeface. With text in the field the key just
                                // deletes characters as usual.
                                if (!chipDeleteArmed && CartTextFormatter.isEmpty(etInstruction!!.text)) {
                                    chipDeleteArmed = true
                                    val view = chipContainer!!.getChildAt(count - 2)
                                    if (view is TextView) {
                                        val lf = Localizer.Companion
                                        view.typeface = lf.getInstance(App.appContext).getFont(R.font.rubik_bold)
                                    }
                                } else {
                                    // A second press while the field is still empty removes the
                                    // last instruction and disarms. For example, with two chips
                                    // the count is 3: the first press styles child 1 and the
                                    // second removes that instruction through the view model.
                                    if (CartTextFormatter.isEmpty(etInstruction!!.text)) {
                                        chipDeleteArmed = false
                                        val cartAdapter = listener as CartAdapter
                                        val cartFragment = cartAdapter.host as CartFragment
                                        cartFragment.cartViewModel!!.removeLastInstruction()
                                    }
                                }
                            }
                        }
                    }
                }
                // Returning false lets the EditText still apply the key itself.
                return false
            }

        })
        etInstruction!!.setOnClickListener(InstructionClickListener(listener))
        etInstruction!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // A comma acts as a separator: the text before it becomes a chip. A comma with
                // no text before it is discarded instead of making an empty chip.
                if (!CartTextFormatter.isEmpty(p0) && p0.toString().contains(",")) {
                    // An index above 0 means text comes before the comma, so ",abc" is only
                    // cleared. Only text before the first comma is kept: "no onions,x" adds "no
                    // onions" and the whole field is then cleared, dropping "x".
                    if (p0!!.indexOf(",") > 0) {
                        val instructions = etInstruction!!.text.toString().substringBefore(",")
                        val cartAdapter = listener as CartAdapter
                        val cartFragment = cartAdapter.host as CartFragment
                        cartFragment.cartViewModel!!.addUserInstruction(instructions)
                    }
                    // Clearing fires afterTextChanged again with empty text, which skips this
                    // block and only refreshes the counter.
                    etInstruction!!.setText(null)
                }


                AppComponent.getInstance().prefManager
                val locale: String = PrefManager.getAppLanguage()
                var isEng: Boolean? = null
                run {
                    if (ConfigHolder.instance == null) {
                        ConfigHolder.instance = ConfigHolder()
                    }
                    isEng = "En".equals(locale, ignoreCase = true)
                }
                // The counter shows characters left against a fixed 300. With maxLength 200 and
                // "abc  " typed, the trimmed length is 3, giving "197/300". The value -1 marks
                // maxLength 0, in which case the label is left unchanged.
                var counter = -1
                if (maxLength != 0) {
                    counter = maxLength - etInstruction!!.text.toString().trim { it <= ' ' }.length
                }
                if (counter != -1) {
                    tvCounter?.text = String.format(
                            Locale.ENGLISH, "%d/%d", counter, 300)
                }
            }
        })
        tvInstructionsDone!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Text still in the field is committed as an instruction before the row is closed.
                if (etInstruction!!.text!!.length > 0) {
                    val instructions = etInstruction!!.text.toString()
                    val cartAdapter = listener as CartAdapter
                    val cartFragment = cartAdapter.host as CartFragment
                    cartFragment.cartViewModel!!.addUserInstruction(instructions)
                    etInstruction!!.setText(null)
                }
                // The row's own item is read from a copy of the adapter's list at adapterPosition
                // and has to be an AddInstructionModel. An initial-view row leads to
                // proceedOrder("ClickChange"); otherwise onCheckoutDone is called.
                val position = adapterPosition
                val cartAdapter = listener as CartAdapter
                val list = ArrayList(cartAdapter.getCurrentList())
                if (list.size > 0) {
                    if ((list.get(position) as AddInstructionModel).isInitialView) {
                        (cartAdapter.host as CartFragment).proceedOrder("ClickChange")
                    } else {
                        (cartAdapter.host as CartFragment).onCheckoutDone()
                    }
                }
            }

        })
        cbSaveInstructions!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // The choice is written both to the current model and to preferences under
                // INSTRUCTION_FOR_FUTURE, so it is kept beyond this model.
                val isChecked = cbSaveInstructions!!.isChecked
                val cartAdapter = listener as CartAdapter
                val viewModel = (cartAdapter.host as CartFragment).cartViewModel
                viewModel!!.addInstructionModel?.setSaveForFuture(isChecked)
                PreferenceUtils.putBoolean(PrefManager.getInstance().preferences, "INSTRUCTION_FOR_FUTURE", isChecked)
            }
        })

    }

    /**
     * Calls proceedOrder("ClickEmpty"), then asks the listener to scroll to the instructions 200
     * ms later. The delay runs on a Handler tied to the calling thread's looper. Nothing happens
     * when there is no listener.
     */
    public fun onEmptyInstructionsClicked() {
        if (listener != null) {
            val cartAdapter = listener as CartAdapter
            (cartAdapter.host as CartFragment).proceedOrder("ClickEmpty")
            Handler().postDelayed({
                if (listener != null) {
                    listener.scrollToInstructions()
                }
            }, 200)
        }

    }

    /**
     * Rebuilds the user chips. Each chip's id is its list index, so a tap can find its
     * instruction. maxLength is lowered from its current value, so callers reset it first, as
     * bindInstructionModel does.
     */
    fun bindUserInstructions(instructions: List<Instructions>?, isInitialView: Boolean) {
        // If etInstruction sits inside chipContainer, this detaches it too. It is added back at
        // the end, after the chips.
        chipContainer!!.removeAllViews()
        if (instructions != null && instructions.size > 0) {
            for (i in 0 until instructions.size) {
                val view: TextView = LayoutInflater.from(chipContainer!!.context).inflate(R.layout.layput_user_instructions, chipContainer, false) as TextView
                view.id = i
                val lf = Localizer.Companion
                // Only the editing view shows a delete icon and reacts to chip taps; the initial
                // summary shows plain chips.
                if (!isInitialView) {
                    view.setCompoundDrawablesWithIntrinsicBounds(null, null, lf.getInstance(App.appContext).getDrawable(R.drawable.ic_delete_edit), null)
                } else {
                    view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
                view.text = instructions.get(i).getInstructionText()
                view.typeface = lf.getInstance(App.appContext).getFont(R.font.rubik_bold)
                // For example, starting from 300, chips "no ice" (6) and "extra sauce" (11) leave
                // 283.
                maxLength -= instructions.get(i).getInstructionText().length
                view.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (listener != null && !isInitialView) {
                            val selectedInstruction = instructions.get(v!!.id)
                            val cartAdapter = listener as CartAdapter
                            (cartAdapter.host as CartFragment).cartViewModel!!.selectPreFetchedInstruction(selectedInstruction)
                        }
                    }
                })
                chipContainer!!.addView(view)
                tvInstructionsDone!!.isEnabled = true
            }
            // The filter and counter change only when chips exist; with none, the values set by
            // bindInstructionModel remain.
            etInstruction!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            tvCounter!!.text = String.format(Locale.ENGLISH, "%d/%d", maxLength, 300)
        }
        // The field is added even when the list is empty, so it is always the group's last child.
        chipContainer!!.addView(etInstruction)
    }

    /**
     * Shows one of three states. The editing layout appears when isInitialView is false, a
     * read-only chip summary when the view is initial and has user instructions, and a collapsed
     * 40 dp prompt otherwise.
     */
    fun bindInstructionModel(instructionModel: AddInstructionModel?) {
        if (instructionModel != null) {
            AppComponent.getInstance().prefManager
            val locale: String = PrefManager.getAppLanguage()
            var isEng: Boolean? = null
            run {
                if (ConfigHolder.instance == null) {
                    ConfigHolder.instance = ConfigHolder()
                }
                isEng = "En".equals(locale, ignoreCase = true)
            }
            val lf = Localizer.Companion
            // Resets the delete arming and the character budget before bindUserInstructions
            // subtracts chip lengths; the counter starts as "300/300".
            chipDeleteArmed = false
            maxLength = 300
            etInstruction!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            tvCounter!!.text = String.format(
                    Locale.ENGLISH, "%s/%s", maxLength, maxLength)
            tvAddInstructions!!.text = instructionModel.getInstructionPlaceholder()
            val layoutParams = clInstructionConatiner!!.layoutParams
            // Editing: every section is shown, the field is cleared and focused, and both the user
            // chips and the suggestion chips are rebuilt.
            if (!instructionModel.isInitialView) {
                tvAddInstructions!!.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                tvEditInstructions!!.visibility = View.GONE
                ivAddInstruction!!.visibility = View.VISIBLE
                chipContainer!!.visibility = View.VISIBLE
                prefetchedChipContainer!!.visibility = View.VISIBLE
                vDivider!!.visibility = View.VISIBLE
                vDotted!!.visibility = View.VISIBLE
                tvInstructionsDone!!.visibility = View.VISIBLE;
                cbSaveInstructions!!.visibility = View.VISIBLE
                tvFollowInstructions!!.visibility = View.VISIBLE
                tvInstructionsDone!!.isEnabled = true
                EditTextUtils.setLocalizedText(lf, App.appContext, R.string.done, tvInstructionsDone!!)
                etInstruction!!.setText(null)
                etInstruction!!.visibility = View.VISIBLE
                tvCounter!!.visibility = View.VISIBLE
                bindUserInstructions(instructionModel.userAddedInstructions, instructionModel.isInitialView)
                prefetchedChipContainer!!.removeAllViews()
                val preFetchedInstructions = instructionModel.preFetchedInstructions
                if (preFetchedInstructions.size > 0) {
                    for (i in 0 until preFetchedInstructions.size) {
                        val chip: Chip = LayoutInflater.from(prefetchedChipContainer!!.context).inflate(R.layout.layout_pre_fetched_chip, prefetchedChipContainer, false) as Chip
                        // The id is the list index, which the click handler reads back to find the
                        // suggestion.
                        chip.id = i
                        chip.text = preFetchedInstructions.get(i).getInstructionText()
                        chip.typeface = lf.getInstance(App.appContext).getFont(R.font.rubik_bold)
                        prefetchedChipContainer!!.addView(chip)
                        chip.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                if (preFetchedInstructions.size > 0) {
                                    // Only active suggestions are added. The type checks turn a
                                    // tap into a no-op outside a CartAdapter hosted by a
                                    // CartFragment.
                                    if (preFetchedInstructions.get(v!!.id).isActive) {
                                        if (listener is CartAdapter) {
                                            val cartAdapter = listener
                                            if (cartAdapter.host is CartFragment) {
                                                val cartFragment = cartAdapter.host
                                                cartFragment.cartViewModel!!.addUserInstruction(preFetchedInstructions.get(v!!.id).getInstructionText())
                                            }
                                        }
                                    }
                                }
                            }
                        })
                    }
                }


                cbSaveInstructions!!.isEnabled = true
                etInstruction!!.requestFocus()
                layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            } else if (instructionModel.userAddedInstructions != null && instructionModel.userAddedInstructions.size != 0) {
                // Summary: chips without delete icons plus an Edit label, with the field, counter,
                // suggestions and Done hidden.
                tvAddInstructions!!.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                prefetchedChipContainer!!.visibility = View.GONE
                vDotted!!.visibility = View.GONE
                tvFollowInstructions!!.visibility = View.GONE
                etInstruction!!.visibility = View.GONE
                ivAddInstruction!!.visibility = View.VISIBLE
                chipContainer!!.visibility = View.VISIBLE
                vDivider!!.visibility = View.GONE
                tvInstructionsDone!!.visibility = View.GONE
                cbSaveInstructions!!.visibility = View.GONE
                // This checked state is overwritten by isSaveForFuture at the end of the method.
                cbSaveInstructions!!.isChecked = true
                tvCounter!!.visibility = View.GONE
                tvEditInstructions!!.visibility = View.VISIBLE
                cbSaveInstructions!!.isEnabled = false
                bindUserInstructions(instructionModel.userAddedInstructions, instructionModel.isInitialView)
                layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            } else {
                // Collapsed prompt: a notepad icon on the add label, with the chips, counter and
                // actions hidden and the height fixed below.
                tvAddInstructions!!.visibility = View.VISIBLE
                tvAddInstructions!!.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_notepad, 0, 0, 0)
                cbSaveInstructions!!.isEnabled = false
                ivAddInstruction!!.visibility = View.GONE
                chipContainer!!.visibility = View.GONE
                prefetchedChipContainer!!.visibility = View.GONE
                vDivider!!.visibility = View.GONE
                vDotted!!.visibility = View.GONE;
                tvInstructionsDone!!.visibility = View.GONE;
                cbSaveInstructions!!.visibility = View.GONE
                tvCounter!!.visibility = View.GONE
                tvEditInstructions!!.visibility = View.GONE;
                layoutParams.height = CommonUtils.dpToPx(40, App.appContext)
            }

            // With chips present, a single-space hint keeps the placeholder from showing beside
            // them; otherwise the placeholder serves as the hint.
            if (instructionModel.userAddedInstructions != null && instructionModel.userAddedInstructions.size > 0) {
                etInstruction!!.hint = " "

            } else {
                etInstruction!!.hint = instructionModel.getInstructionPlaceholder()
            }
            tvFollowInstructions!!.text = String.format("%s %s", "\u270B", instructionModel.getInstructionNote())
            // layoutParams were changed in place above, and assigning them back makes the
            // container apply the new height.
            clInstructionConatiner!!.layoutParams = layoutParams

            cbSaveInstructions!!.isChecked = instructionModel.isSaveForFuture
        }
    }

    /**
     * The holder only stores this type; its handlers cast it to CartAdapter to get behaviour.
     */
    public interface InstructionListener {

    }
}
