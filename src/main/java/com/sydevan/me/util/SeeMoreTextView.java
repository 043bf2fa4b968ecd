package com.sydevan.me.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.sydevan.me.App;
import com.kfc.oman.R;

import app.core.data.util.tracking.analytics.Localizer;

/**
 * A TextView that truncates longer text and allows toggling between collapsed and expanded text states.
 */
public class SeeMoreTextView extends androidx.appcompat.widget.AppCompatTextView {

    /**
     * The maximum length of text to display when collapsed.
     */
    public Integer textMaxLength = 70;

    /**
     * The color resource of the "See More" and "Less" text.
     */
    public Integer seeMoreTextColor = R.color.moreLessTextColor;

    /**
     * The text displayed when collapsed.
     */
    public SpannableStringBuilder collapsedText;

    /**
     * The text displayed when expanded.
     */
    public SpannableStringBuilder expandedText;

    /**
     * Interface for listening to toggle events.
     */
    public interface OnToggleListener {
    }

    /**
     * The label to display for "See More".
     */
    public final String seeMoreLabel = Localizer.Companion.getInstance(App.appContext).getString(R.string.see_more).toUpperCase();

    /**
     * The label to display for "Less".
     */
    public final String lessLabel = Localizer.Companion.getInstance(App.appContext).getString(R.string.less).toUpperCase();

    /**
     * Constructor for creating a SeeMoreTextView programmatically.
     *
     * @param context The context of the view.
     */
    public SeeMoreTextView(Context context) {
        super(context);
    }

    /**
     * Constructor for creating a SeeMoreTextView from XML layout.
     *
     * @param context The context of the view.
     * @param attrs   The attributes from XML.
     */
    public SeeMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor for creating a SeeMoreTextView from XML layout with a default style.
     *
     * @param context The context of the view.
     * @param attrs   The attributes from XML.
     * @param defStyleAttr The default style attribute.
     */
    public SeeMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Flag indicating whether the text is expandable.
     */
    public boolean expandable = true;

    /**
     * Sets whether the text is expandable.
     *
     * @param expand True if the text is expandable, false otherwise.
     */
    public void setExpandText(boolean expand) {
        this.expandable = expand;
    }

    /**
     * Sets the listener for toggle events.
     *
     * @param toggleListener The listener for toggle events.
     */
    public void setOnToggleListener(OnToggleListener toggleListener) {
    }

    /**
     * Flag indicating whether the text is expanded.
     */
    public Boolean expanded = false;

    /**
     * ClickableSpan to handle the toggle functionality.
     */
    public final ClickableSpan toggleSpan = new ClickableSpan() {
        // Toggles between the two prebuilt texts; does nothing when expandable is false, leaving
        // the current text shown.
        @Override
        public void onClick(View widget) {
            if (expandable) {
                // Unboxes the Boolean field, so it must never be set to null.
                if (expanded) {
                    expanded = false;
                    SeeMoreTextView.this.setText(collapsedText);
                } else {
                    expanded = true;
                    SeeMoreTextView.this.setText(expandedText);
                }
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Drops the default link underline so the label reads as plain styled text.
            ds.setUnderlineText(false);
            // Reads the colour at draw time, so a later setSeeMoreTextColor takes effect on the
            // next redraw.
            ds.setColor(SeeMoreTextView.this.getResources().getColor(seeMoreTextColor));
        }
    };

    /**
     * Sets the color of the "See More" and "Less" text.
     *
     * @param seeMoreTextColor The color resource ID of the text.
     */
    public void setSeeMoreTextColor(Integer seeMoreTextColor) {
        this.seeMoreTextColor = seeMoreTextColor;
    }

    /**
     * Sets the maximum length of text to display when collapsed.
     *
     * @param textMaxLength The maximum length of text.
     */
    public void setTextMaxLength(Integer textMaxLength) {
        this.textMaxLength = textMaxLength;
    }

    /**
     * Sets the truncated text for collapsed state.
     *
     * @param text The text to display.
     */
    public final void setTruncatedText(CharSequence text) {
        // Without LinkMovementMethod the ClickableSpan receives no taps and the label cannot
        // toggle.
        setMovementMethod(LinkMovementMethod.getInstance());


        // Text at or under the limit is shown as is with no label and no spans, and collapsedText
        // and expandedText keep their previous values.
        if (text.length() > textMaxLength) {
            // Cuts at a character count, e.g. limit 70 on 100 characters keeps characters 0 to 69
            // followed by a space and the label.
            this.collapsedText = new SpannableStringBuilder(text.subSequence(0, textMaxLength));
            this.collapsedText.append(" " + seeMoreLabel);
            this.expandedText = new SpannableStringBuilder(text);
            this.expandedText.append(" " + lessLabel);
            int textMaxlenth = textMaxLength;
            // Span starts at the limit, so it also covers the leading space before the label; flag
            // 18 is SPAN_INCLUSIVE_INCLUSIVE.
            this.collapsedText.setSpan(this.toggleSpan, textMaxlenth, this.collapsedText.length(), 18);
            // Style 1 is Typeface.BOLD, applied to the same range as the click span.
            this.collapsedText.setSpan(new StyleSpan(1), textMaxlenth, this.collapsedText.length(), 18);
            // Starts one past the original text to skip the added space, e.g. 100 characters gives
            // a span from 101 to the end.
            this.expandedText.setSpan(this.toggleSpan, text.length() + 1, this.expandedText.length(), 18);
            this.expandedText.setSpan(new StyleSpan(1), text.length() + 1, this.expandedText.length(), 18);
            setText(this.collapsedText);
            // Resets state so the next tap expands; otherwise a reused view could flip the wrong
            // way.
            this.expanded = false;
        } else {
            setText(text);
        }
    }
}
