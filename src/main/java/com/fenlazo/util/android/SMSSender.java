package com.fenlazo.util.android;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.SystemClock;
import android.telephony.SmsManager;
import android.util.Pair;

import com.fenlazo.util.debug.Log;
import com.fenlazo.util.debug.Test;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Sends SMS messages. Send results are broadcast to {@link SMSSendResultReceiver}. A message is only sent while a retry
 * record for its URI exists in the shared preferences of this class.<br>
 * <br>
 * {@link #retrySms(Context, Uri, String, String) retrySms} schedules a retry using exponential backoff with jitter,
 * calculating retry times using the following formula:<br>
 * <br>
 * t = random [0, 1) * 2 ^ n * 30000<br>
 * <br>
 * t = max (t, 15000)
 * <br>
 * <br>
 * ...where <em>t</em> represents the time (in milliseconds), and <em>n</em> represents the retry count stored in the
 * retry record. No retry is scheduled once the stored count is greater than 6.<br>
 * <br>
 * Call {@link #cancelSend(Context, Uri)} with the URI of a message to cancel any future retries for it.
 */
public class SMSSender extends IntentService {
	/**
	 * Action that onHandleIntent accepts; retry alarms built by retrySms and retryDataSms carry
	 * it, and cancelAlarmsForScheme rebuilds it so its PendingIntent matches theirs.
	 */
	public static final String ACTION_SEND = "com.fenlazo.util.android.SMSSender.SEND";

	/**
	 * Splits a key into scheme, middle part and a trailing decimal id; the greedy middle group
	 * takes everything up to the last slash before the digits.
	 */
	private static final Pattern uriPattern = Pattern.compile("(.*)://(.*)/(\\d+)");

	public SMSSender() {
		super("SMSSender");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// A null intent is only logged, so a redelivered or empty start does nothing.
		if (intent != null) {
			String action = intent.getAction();

			if (ACTION_SEND.equals(action)) {
				Uri uri = intent.getData();
				String dest = intent.getStringExtra("dest");

				// The presence of "bmsg" decides between a data message and a text message, so a
				// text intent must not carry it.
				byte[] bmessage = intent.getByteArrayExtra("bmsg");
				if (bmessage == null) {
					String message = intent.getStringExtra("msg");
					sendSms(this, uri, dest, message);
				} else {
					// Retrieve data port from Intent, and interpret 0 as failure.
					short port = intent.getShortExtra("port", (short)0);
					// A missing "port" extra reads as 0, and the intent is then dropped without
					// sending or logging.
					if (port != 0) {
						sendDataSms(this, uri, dest, port, bmessage);
					}
				}
			} else {
				Log.error("SMSSender received unexpected intent action: %s", action);
			}
		} else {
			Log.error("SMSSender received null intent");
		}
	}

	/**
	 * Uses SmsManager to send an SMS message asynchronously. The send result is broadcast to SMSSendResultReceiver.
	 *
	 * @param context the context for the send
	 * @param uri the URI to use to uniquely identify this message
	 * @param dest the destination number for the send
	 * @param message the message to send
	 */
	private static void sendSms(Context context, Uri uri, String dest, String message) {
		// With no destination or body nothing is sent, and the retry record is left as it was.
		if ((dest != null && message != null)) {
			Log.info("Sending SMS to %s", dest);

			// Validate that we have a retry record.  Otherwise this send has likely been canceled, and we should terminate the
			// retry process.
			SharedPreferences prefs = context.getSharedPreferences(SMSSender.class.getName(), 0);
			// The URI string is the retry record key, so uri must not be null here.
			String key = uri.toString();
			// A missing record means the send was cancelled or retries ran out, so an alarm that
			// still fires sends nothing.
			if (prefs.contains(key)) {
				Intent realIntent = new Intent (context, SMSSendResultReceiver.class);
				realIntent.putExtra("dest", dest);
				realIntent.putExtra("msg", message);
				realIntent.setData(uri);
				// Request code 0 and flags 0: PendingIntents whose intents differ only in extras
				// are the same one, so the URI in the data is what tells messages apart.
				PendingIntent sentIntent = PendingIntent.getBroadcast(context, 0, realIntent, 0);

				SmsManager smsManager = SmsManager.getDefault();
				smsManager.sendTextMessage(dest, null, message, sentIntent, null);
			}
		} else {
			Log.error("SMS send rejected, b/c we do not have sufficient info to send");
		}
	}

	/**
	 * Uses SmsManager to send a data SMS message asynchronously. The send and delivery results are broadcast to
	 * SMSSendResultReceiver.
	 *
	 * @param context the context for the send
	 * @param uri the URI to use to uniquely identify this message
	 * @param dest the destination number for the send
	 * @param dataPort the destination port for the binary message
	 * @param bmessage the binary data to send
	 */
	private static void sendDataSms(Context context, Uri uri, String dest, short dataPort, byte[] bmessage) {
		// Same checks as sendSms, for binary payloads.
		if ((dest != null && bmessage != null)) {
			Log.info("Sending SMS to %s", dest);

			// Validate that we have a retry record.  Otherwise this send has likely been canceled, and we should terminate the
			// retry process.
			SharedPreferences prefs = context.getSharedPreferences(SMSSender.class.getName(), 0);
			String key = uri.toString();
			if (prefs.contains(key)) {
				Intent realIntent = new Intent (context, SMSSendResultReceiver.class);
				realIntent.putExtra("dest", dest);
				realIntent.putExtra("bmsg", bmessage);
				realIntent.putExtra("port", dataPort);
				realIntent.setData(uri);
				// One PendingIntent is used as both the sent and the delivery callback, so the
				// receiver can be called twice for one message.
				PendingIntent sentIntent = PendingIntent.getBroadcast(context, 0, realIntent, 0);

				SmsManager smsManager = SmsManager.getDefault();
				smsManager.sendDataMessage(dest, null, dataPort, bmessage, sentIntent, sentIntent);
			}
		} else {
			Log.error("SMS send rejected, b/c we do not have sufficient info to send");
		}
	}

	/**
	 * Cancel any future sending for the message with the specified URI.
	 *
	 * @param context the context for the send
	 * @param uri the URI to use to uniquely identify this message
	 */
	public static void cancelSend(Context context, Uri uri) {
		// The scheme is taken as a class name; when no matching alarm is found, only this URI's
		// own record is removed.
		if (!cancelAlarmsForScheme(context, uri)) {
			// No scheduled retry was canceled, so remove any retry record that is still left for this URI.
			removeRetryRecord(context, uri);
		}
	}

	/**
	 * Schedule a retry on the specified URI using {@link AlarmManager#set(int, long, PendingIntent) ELAPSED_REALTIME}.
	 *
	 * @param context the context from which to send
	 * @param uri the URI to use to uniquely identify this message
	 * @param dest the destination number for the send
	 * @param message the message to send
	 * @return true if the retry was scheduled or the message was sent, false if the maximum number of retries has been
	 * 		exceeded, no retry record exists for the URI, or the message info is missing
	 */
	public static boolean retrySms(Context context, Uri uri, String dest, String message) {
		// Stays true when a retry alarm is set or a direct send is made.
		boolean result = true;
		if ((dest != null && message != null)) {
			SharedPreferences prefs = context.getSharedPreferences(SMSSender.class.getName(), 0);
			// uri.toString() runs before the null check further down, so a null uri fails here
			// rather than taking that branch.
			String key = uri.toString();

			if (prefs.contains(key)) {
				// Check the retry count to see if we should continue
				int retries = prefs.getInt(key, -1);
				// Counts 0 through 6 are retried, seven tries in all; the record is then removed
				// so later sends are refused.
				if (retries > 6) {
					Log.error("Max retries exceeded, not attempting to resend SMS: %s", key);
					removeRetryRecord(context, uri);
					result = false;
				} else {
					// Increment for next time around
					prefs.edit().putInt(key, retries + 1).commit();

					// Retry period is computed based on exponential backoff, with a random multiply applied.
					double retryPeriodMax = (1 << retries) * 30000L;
					long retryPeriod = (long)(Math.random() * retryPeriodMax);
					// Every wait is at least 15 s, so the retryPeriod <= 0 branch below is never
					// taken.
					retryPeriod = Math.max(15000, retryPeriod);

					if (uri == null) {
						Log.error("Unable to get URI, which is needed for SMS retry.  Will send immediately and not retry on failure.");
						sendSms(context, uri, dest, message);
					} else if (retryPeriod <= 0) {
						sendSms (context, uri, dest, message);
					} else {
						Intent intent = new Intent(context, SMSSender.class);
						intent.setAction(ACTION_SEND);
						intent.putExtra("dest", dest);
						intent.putExtra("msg", message);
						intent.setData(uri);
						PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, 0);
						AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
						// ELAPSED_REALTIME does not wake the device; the alarm is delivered the
						// next time the device is awake.
						alarmManager.set(AlarmManager.ELAPSED_REALTIME, retryPeriod + SystemClock.elapsedRealtime(), pendingIntent);
					}
				}
			} else {
				Log.info("Unable to find retry record for URI %s. This likely means that the send was canceled. Will not retry.", key);
				result = false;
			}
		} else {
			// Record cleanup happens even when the message data is missing, so an abandoned record
			// cannot linger.
			Log.error("SMS send failed, but we do not have sufficient info to resend");

			// Remove the record here.  Normally, there is redundancy in that at the onset of retry, we always check for this.  But
			// if we had to discard the message (i.e. create a retry record, and then discard it), it will never be removed
			// otherwise.
			removeRetryRecord(context, uri);
			result = false;
		}
		return result;
	}

	/**
	 * Schedule a retry on the specified URI using {@link AlarmManager#set(int, long, PendingIntent) ELAPSED_REALTIME}.
	 *
	 * @param context the context from which to send
	 * @param uri the URI to use to uniquely identify this message
	 * @param dest the destination number for the send
	 * @param dataPort the destination port for the binary message
	 * @param bmessage the binary data to send
	 * @return true if the retry was scheduled or the message was sent, false if the maximum number of retries has been
	 * 		exceeded, no retry record exists for the URI, or the message info is missing
	 */
	public static boolean retryDataSms(Context context, Uri uri, String dest, short dataPort, byte[] bmessage) {
		// Same flow as retrySms, but the port is also carried in the retry intent.
		boolean result = true;
		if ((dest != null && bmessage != null)) {
			SharedPreferences prefs = context.getSharedPreferences(SMSSender.class.getName(), 0);
			String key = uri.toString();

			if (prefs.contains(key)) {
				// Check the retry count to see if we should continue
				int retries = prefs.getInt(key, -1);
				if (retries > 6) {
					Log.error("Max retries exceeded, not attempting to resend SMS: %s", key);
					removeRetryRecord(context, uri);
					result = false;
				} else {
					// Increment for next time around
					prefs.edit().putInt(key, retries + 1).commit();

					// Retry period is computed based on exponential backoff, with a random multiply applied.
					double retryPeriodMax = (1 << retries) * 30000L;
					long retryPeriod = (long)(Math.random() * retryPeriodMax);
					retryPeriod = Math.max(15000, retryPeriod);

					if (uri == null) {
						Log.error("Unable to get URI, which is needed for SMS retry.  Will send immediately and not retry on failure.");
						sendDataSms(context, uri, dest, dataPort, bmessage);
					} else if (retryPeriod <= 0) {
						sendDataSms (context, uri, dest, dataPort, bmessage);
					} else {
						Intent intent = new Intent(context, SMSSender.class);
						intent.setAction(ACTION_SEND);
						intent.putExtra("dest", dest);
						intent.putExtra("bmsg", bmessage);
						intent.putExtra("port", dataPort);
						intent.setData(uri);
						// This intent carries "bmsg", so onHandleIntent sends it as a data
						// message.
						PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, 0);
						AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
						alarmManager.set(AlarmManager.ELAPSED_REALTIME, retryPeriod + SystemClock.elapsedRealtime(), pendingIntent);
					}
				}
			} else {
				Log.info("Unable to find retry record for URI %s. This likely means that the send was canceled. Will not retry.", key);
				result = false;
			}
		} else {
			Log.error("SMS send failed, but we do not have sufficient info to resend");

			// Remove the record here.  Normally, there is redundancy in that at the onset of retry, we always check for this.  But
			// if we had to discard the message (i.e. create a retry record, and then discard it), it will never be removed
			// otherwise.
			removeRetryRecord(context, uri);
			result = false;
		}
		return result;
	}

	/**
	 * Removes the retry record corresponding to the given URI from the Shared Preferences.
	 * @param context the context from which to remove (needed to access SharedPreferences)
	 * @param uri the URI for which to remove the record
	 */
	private static void removeRetryRecord(Context context, Uri uri) {
		SharedPreferences prefs = context.getSharedPreferences(SMSSender.class.getName(), 0);
		String key = uri.toString();

		// The contains check makes removing an absent key a no-op.
		if (prefs.contains(key)) {
			prefs.edit().remove(key).commit();
		}
	}

	/**
	 * Cancels the scheduled send alarms of all retry records whose parsed key matches the class named by the scheme of the
	 * given URI, and removes those retry records.
	 *
	 * @param context the context used to cancel the intent
	 * @param uri the URI whose scheme names the class
	 * @return true if an alarm was cancelled, false otherwise
	 */
	private static boolean cancelAlarmsForScheme(Context context, Uri uri) {
		boolean result = false;
		String scheme = uri.getScheme();

		try {
			// Scheme must be a class loadable by this class loader, and its name must equal the
			// parsed key's scheme for that key to match.
			Class<?> clazz = Class.forName(scheme);

			SharedPreferences prefs = context.getSharedPreferences(SMSSender.class.getName(), 0);
			AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

			// The record is removed inside the loop, but getAll() returned a separate map, so this
			// iteration is not disturbed.
			for (String key : prefs.getAll().keySet()) {
				Pair<String, Long> idAndToken = parseRetryKey(key);
				if (idAndToken != null && clazz.getName().equals(idAndToken.first)) {
					// Built with the same component, action and data as the retry intent, so the
					// cancel finds the alarm despite the different extras.
					Intent intent = new Intent(context, SMSSender.class);
					intent.setAction(ACTION_SEND);
					Uri pendingUri = Uri.parse(key);
					intent.setData(pendingUri);
					PendingIntent sender = PendingIntent.getService(context, 0, intent, 0);
					alarmManager.cancel(sender);

					removeRetryRecord(context, pendingUri);

					result = true;
				}
			}
		} catch (ClassNotFoundException e) {
			// The scheme does not name a class, so no alarm is canceled.
		}

		return result;
	}

	/**
	 * Parses a retry record key of the form {@code <class name>://<destination>/<message id>}.
	 *
	 * @param key the key to parse
	 * @return the destination and the message id, or null if the key does not belong to this class or can not be parsed
	 */
	private static Pair<String, Long> parseRetryKey(String key) {
		// Null when the pattern does not match or the scheme is not this class's name.
		Pair<String, Long> result = null;
		Matcher matcher = uriPattern.matcher(key);
		if (matcher.matches()) {
			String type = matcher.group(1);
			if (SMSSender.class.getName().equals(type)) {
				String destination = matcher.group(2);
				String messageIdStr = matcher.group(3);

				Long messageId = null;
				// Group 3 matches \d+, so it is never empty; a NumberFormatException can still
				// come from a value that overflows long.
				if (messageIdStr != null && !"".equals(messageIdStr)) {
					try {
						messageId = Long.valueOf(messageIdStr);
					} catch (NumberFormatException e) {
						Test.failWithCause("Error parsing URI, this may be a sign of a bug in the regexp: " + key, e);
						return null;
					}
				}
				result = new Pair<String, Long>(destination, messageId);
			}
		}
		return result;
	}
}
