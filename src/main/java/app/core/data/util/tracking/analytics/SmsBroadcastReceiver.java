/*
 * Each broadcast must pass four checks in order: the retrieved action, present extras, a success
 * status and a non-null message. Any failed check returns without posting. A match is wrapped in
 * an Event and set on smsLiveData; otpData is the same LiveData object under a second name, so
 * observers of either field see every code.
 */
package app.core.data.util.tracking.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.torlevex.api.model.base.Event;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS Retriever broadcast and posts the one-time code found in the message (its
 * first run of 4 to 6 digits) for the OTP screen to fill in.
 */
public class SmsBroadcastReceiver extends BroadcastReceiver {

    /**
     * The \b on both sides means the digits cannot be part of a longer run. For example, "code
     * 1234567" matches nothing, while "code 4821." yields 4821.
     */
    private static final Pattern OTP = Pattern.compile("\\b(\\d{4,6})\\b");

    public final MutableLiveData<Event<String>> smsLiveData = new MutableLiveData<>();
    public final MutableLiveData<Event<String>> otpData = smsLiveData;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) return;
        Bundle extras = intent.getExtras();
        if (extras == null) return;
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null || status.getStatusCode() != CommonStatusCodes.SUCCESS) return;
        String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
        if (message == null) return;
        Matcher matcher = OTP.matcher(message);
        if (matcher.find()) {
            // setValue delivers at once and must be called on the main thread.
            smsLiveData.setValue(new Event<>(matcher.group(1)));
        }
    }
}
