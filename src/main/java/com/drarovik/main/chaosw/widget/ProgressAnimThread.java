package com.drarovik.main.chaosw.widget;

/**
 * The animation setProgress starts: the same rise as setData's.
 */
class ProgressAnimThread extends DataAnimThread {
    /**
     * run() is not overridden, so both animations rise the same way.
     */
    ProgressAnimThread(CircleProgress view) {
        super(view);
    }
}
