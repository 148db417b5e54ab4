/*
 * Holder implementation that keeps an untyped list of objects, which starts empty.
 */
package com.easefun.polyv.businesssdk.api.holder;

import java.util.ArrayList;
import java.util.List;

public class ObjectListHolder implements ListHolder {
    private List<Object> items = new ArrayList<>();
}
