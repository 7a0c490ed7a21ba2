/*
 * MapView that calls every registered listener on each touch event, then passes the event to
 * normal MapView handling. Listeners live in a public HashSet, so each is held once, their call
 * order is unspecified, and none are removed here.
 */
package com.fenlazo.locator.presentation.ui.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.gms.maps.MapView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class TouchAwareMapView extends MapView {

    public final Set<BetterTouchListener> listeners = new HashSet<>();

    public TouchAwareMapView(final Context context) {
        super(context);
    }

    public TouchAwareMapView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchAwareMapView(final Context context, final AttributeSet attrs,
            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        Iterator<BetterTouchListener> iter = listeners.iterator();
        for (; iter.hasNext(); ) {
            iter.next().onMapTouched();
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    public final void addTouchListener(BetterTouchListener listener) {
        listeners.add(listener);
    }

    /**
     * A single callback that carries no event data; implementers usually just redraw.
     */
    public interface BetterTouchListener {
        void onMapTouched();
    }
}
