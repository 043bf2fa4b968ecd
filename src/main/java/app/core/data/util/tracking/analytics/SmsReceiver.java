package app.core.data.util.tracking.analytics;

/**
 * The name HomeActivity registers the SMS Retriever receiver under; the work is done by
 * SmsBroadcastReceiver, which the OTP screen unregisters under either host.
 */
public class SmsReceiver extends SmsBroadcastReceiver {
}
