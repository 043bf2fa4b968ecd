/*
 * Subclass of the date picker package's class a. It passes a date pattern, a SimpleDateFormat, a
 * TextInputLayout and calendar constraints to its superclass, and relays its two overridden
 * callbacks to a listener. a() reports an incomplete selection, and b(Long) updates the
 * SingleDateSelector and then reports the selector's resulting value.
 */
package app.core.data.util.tracking.analytics;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;

public final class SingleDateWatcher extends com.google.android.material.datepicker.a {
	public final SingleDateSelector selector;
	public final SelectionListener callback;

	public SingleDateWatcher(final SingleDateSelector selector,final String userDatePattern, final SimpleDateFormat userFormat,
                             final TextInputLayout textInputLayout,final CalendarConstraints constraints,
                             final DatePickerHost.SelectionCallback listener) {
		super(userDatePattern, userFormat, textInputLayout, constraints);
        this.selector = selector;
		this.callback = listener;
	}

	@Override
	public final void a() {
		this.callback.onIncompleteSelection();
	}

	@Override
	public final void b(final Long date) {
		final SingleDateSelector selector = this.selector;
		// A null date clears the selector's value directly, and any other date goes through I0.
		// Either way, the listener receives selector.a as it stands afterward, not the raw
		// argument.
		if (date == null) {
			selector.a = null;
		} else {
			selector.I0(date);
		}
		this.callback.onSelectionChanged(selector.a);
	}
}
