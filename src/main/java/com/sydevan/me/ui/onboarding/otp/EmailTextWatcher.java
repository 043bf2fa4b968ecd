/*
 * Enables the email screen's submit button only while the trimmed text matches an email pattern,
 * tinting it white when enabled and with the unselected text colour when disabled.
 */
package com.sydevan.me.ui.onboarding.otp;

import android.text.Editable;
import android.text.TextWatcher;

import com.sydevan.me.App;
import com.kfc.oman.R;
import com.torlevex.api.model.config.ValidationError;

import java.util.regex.Pattern;

import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.Localizer;

public final class EmailTextWatcher implements TextWatcher {
  public final EmailVerificationFragment fragment;

  public EmailTextWatcher(EmailVerificationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void afterTextChanged(Editable p0) {
    int length = p0.length();
    Localizer.Companion localizer = Localizer.Companion;
    // the submit button is only enabled for a well-formed email address
    if (length > 0) {
      // Trimming stops surrounding spaces from blocking a match, and a text of only spaces becomes
      // empty, which the pattern can never match.
      String email = p0.toString().trim();
      Pattern pattern = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
      ValidationError error = CartTextFormatter.isEmpty(email) ? ValidationError.EMPTY_DATA
          : !pattern.matcher(email).matches() ? ValidationError.INCORRECT_FORMAT : null;
      if (error == null) {
        fragment.btSubmit.setEnabled(true);
        fragment.btSubmit.setTextColor(localizer.getInstance(App.instance).getColor(R.color.white));
      } else {
        fragment.btSubmit.setEnabled(false);
        fragment.btSubmit.setTextColor(localizer.getInstance(App.instance).getColor(R.color.login_select_text_color));
      }
    } else {
      fragment.btSubmit.setEnabled(false);
      fragment.btSubmit.setTextColor(localizer.getInstance(App.instance).getColor(R.color.login_select_text_color));
    }
  }

  @Override
  public final void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
  }

  @Override
  public final void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
  }
}
