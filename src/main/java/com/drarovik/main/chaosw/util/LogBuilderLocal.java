/*
 * Gives each thread its own LogUtil.LogBuilder, created on that thread's first get().
 */
package com.drarovik.main.chaosw.util;

/**
 * DESC：每个线程线程本地变量
 */
final class LogBuilderLocal extends ThreadLocal<LogUtil.LogBuilder> {

    @Override
    protected LogUtil.LogBuilder initialValue() {
        return new LogUtil.LogBuilder();
    }
}
