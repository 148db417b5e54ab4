// Stand-in for the Polyv SDK (not served): upload progress listener (no upload can reach the service).
package com.easefun.polyv.foundationsdk.net;

public interface PolyvRfProgressListener {
}
