package com.fenlazo.util.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.fenlazo.util.debug.Log;

/**
 * Shows Toast (floating text) from any thread by posting to a handler that runs on a dedicated looper thread. The first
 * call blocks until that handler is ready, after which all calling threads have unblocked access to the handler.<br>
 * <br>
 * This also prevents "Can't create handler inside thread that has not called Looper.prepare()"
 *
 */
public class Toaster {

	/**
	 * When false, both show methods still create the instance and its thread, but post nothing.
	 */
	private static boolean enabled = true;


	Toast toast;

	Context appContext;


	private Handler handler;
	private static Toaster instance;

	/**
	 * Shows text via {@link Toast}, same as {@link #showText(Context, String)}.
	 *
	 * @param text to show
	 */
	public static void showMessage(Context applicationContext, String text) {
		showText(applicationContext, text);
	}

	/**
	 * Shows a string resource via {@link Toast}.
	 *
	 * @param applicationContext
	 * @param resourceId id of R.string.<stringId> to show
	 */
	public static void showResource(Context applicationContext, int resourceId) {
		ensureInstance(applicationContext);
		// ensureInstance guarantees instance and its handler are set before this read.
		final Toaster toaster = instance;
		if (enabled) {
			final int _resourceId = resourceId;
			Runnable r = new Runnable() {
				@Override
				public void run() {
					toaster.toast = Toast.makeText(toaster.appContext, _resourceId, Toast.LENGTH_LONG);
					toaster.toast.show();
				}
			};
			// The toast is built and shown on the looper thread, not the caller's.
			toaster.handler.post(r);
		}
	}

	/**
	 * Shows text via {@link Toast}.
	 *
	 * @param applicationContext
	 * @param text to show
	 */
	public static void showText(Context applicationContext, String text) {
		ensureInstance(applicationContext);
		final Toaster toaster = instance;
		if (enabled) {
			final String _text = text;
			Runnable r = new Runnable() {
				@Override
				public void run() {
					Log.info("Toast: %s", _text);
					toaster.toast = Toast.makeText(toaster.appContext, _text, Toast.LENGTH_LONG);
					toaster.toast.show();
				}
			};
			toaster.handler.post(r);
		}
	}

	/**
	 * Only the first caller's context is used; later contexts are ignored.
	 */
	private static void ensureInstance(Context applicationContext) {
		synchronized (Toaster.class) {
			if (instance == null) {
				instance = new Toaster(applicationContext);
			}
		}
	}

	private Toaster(Context context) {
		super();

		// Keeps the application context so no activity is held by the singleton.
		appContext = context.getApplicationContext();
		(new LoopThread()).start();
		// If we don't do this, e.g. other threads can actually start trying to post to the handler and exceptions can be
		// thrown, if there is any lag in the computation of the handler.
		//
		// Note: the handler can be assumed to be initialized after we exit from this block.
		synchronized (this) {
			// Loops to guard against spurious wakeups; interrupts are swallowed, so the wait
			// continues until the handler exists.
			while (handler == null) {
				try {
					wait();
				} catch (InterruptedException e) {
				}
			}
		}
	}

	private class LoopThread extends Thread {
		@Override
		public void run() {
			Looper.prepare();

			synchronized (Toaster.this) {
				// A Handler created after Looper.prepare() is bound to this thread's looper.
				handler = new Handler();

				// Now unblock the constructor waiting for the handler.
				Toaster.this.notify();
			}

			// Blocks forever, processing posted toasts; the thread never ends.
			Looper.loop();
		}
	}
}
