/*
 * Single hook through which a presenter starts its data request.
 */
package com.drarovik.main.chaosw.base;

public interface BasePresenterView {
    void request();
}
