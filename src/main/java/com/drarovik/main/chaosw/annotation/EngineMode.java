package com.drarovik.main.chaosw.annotation;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Player engine: 10001 Ijk, 10002 Exo, 10003 chosen by the address.
 */
@IntDef({10001, 10002, 10003})
@Retention(RetentionPolicy.SOURCE)
public @interface EngineMode {
}
