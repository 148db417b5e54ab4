package com.drarovik.main.chaosw.annotation;

/**
 * Called once the agency info has been fetched and stored.
 */
public interface onAgencyInfoSuccess {
    /**
     * Runs only after a non-null icon has been saved; a failed or empty fetch never calls it.
     */
    void onSuccess();
}
