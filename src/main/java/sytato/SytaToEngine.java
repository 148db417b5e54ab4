/*
 * Shared state for one RTC session: the listener set the event handler fans callbacks out to, the
 * session params, the attached RtcEngine and the pending token-renew subscription.
 */
package sytato;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.util.concurrent.ConcurrentHashMap;

public class SytaToEngine {

    /**
     * Only the keys matter; the map acts as a concurrent set, so adding a listener twice keeps one
     * entry.
     */
    final ConcurrentHashMap<SytaToEventListener, Integer> listeners = new ConcurrentHashMap<>();
    final IRtcEngineEventHandler eventHandler = new SytaToEngineEventHandler(this);
    final SytaToParams params;
    RtcEngine rtcEngine;
    io.reactivex.disposables.Disposable tokenSubscription;

    public SytaToEngine(SytaToParams params) {
        this.params = params;
    }

    public void addListener(SytaToEventListener listener) {
        listeners.put(listener, 0);
    }

    public void removeListener(SytaToEventListener listener) {
        listeners.remove(listener);
    }

    public void setRtcEngine(RtcEngine rtcEngine) {
        this.rtcEngine = rtcEngine;
    }
}
