package com.fenlazo.locator.data.network.pubsub;

import com.fenlazo.locator.data.network.pubsub.impl.PubNubClock;
import com.fenlazo.util.android.time.AppTime;
import com.pubnub.api.a_2;
import com.pubnub.api.b_2;
import com.pubnub.api.c.e;

/**
 * <p>
 * <code>PubSubModule</code> provides the publish subscribe client used throughout the application.
 * <p>
 */
public class PubSubModule {

    /**
     * This constructs the underlying pub sub implementation which is being used, for now we will use pubnub
     *
     * @return the object wrapping the implemented pub sub api
     */
    static b_2 createPubNub() {
        // Each call builds a new client and points the shared AppTime clock at it, so the most
        // recently built client sets app time.
        a_2 config = new a_2();
        config.secure = true;
        config.doT = e.dry;
        config.eA(160);
        b_2 pubNub = new b_2(config);
        // Sync the AppTime with our PubNub server's time.
        AppTime.getInstance().setClock(new PubNubClock(pubNub));
        return pubNub;
    }

    /**
     * <p>
     * <code>Bindings</code> bindings interface.
     * <p>
     */
    public interface Bindings {
  
    }
}
