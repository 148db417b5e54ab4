/*
 * Marker interface with no members; implementers only declare the holder role.
 */
package com.easefun.polyv.businesssdk.api.holder;

public interface ListHolder {
}
