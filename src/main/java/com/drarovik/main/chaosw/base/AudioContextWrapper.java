/*
 * Wraps a Context so that requests for the audio service come from the application context, while
 * every other system service comes from the wrapped base context.
 */
package com.drarovik.main.chaosw.base;

import android.content.Context;
import android.content.ContextWrapper;

class AudioContextWrapper extends ContextWrapper {
    final BaseJZExoPlayer player;

    AudioContextWrapper(BaseJZExoPlayer player, Context base) {
        super(base);
        this.player = player;
    }

    @Override
    public Object getSystemService(String name) {
        if (Context.AUDIO_SERVICE.equals(name))
            return getApplicationContext().getSystemService(name);
        else
            return super.getSystemService(name);
    }
}
