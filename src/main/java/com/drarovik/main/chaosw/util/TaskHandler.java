/*
 * Handler that keeps only a weak reference to the given instance, so the handler does not keep it
 * reachable.
 */
package com.drarovik.main.chaosw.util;

import android.os.Handler;

import java.lang.ref.WeakReference;

public class TaskHandler<T> extends Handler {
	WeakReference<T> weakReference;
	
	public TaskHandler(T instance){
		weakReference = new WeakReference<T>(instance); 
	}
}
