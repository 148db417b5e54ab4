/*
 * Batches statistics logs in memory; once 50 are waiting, they are serialised to JSON and handed
 * to every registered sender. Entries stay in the sent list until a successful reply clears it. If
 * they are still there when the next batch fills, they are merged back in and resent.
 */
package com.easefun.polyv.businesssdk.statistics;

import com.easefun.polyv.businesssdk.model.log.PolyvStatisticsBase;
import com.easefun.polyv.foundationsdk.log.IPolyvStaticELogs;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;
import com.easefun.polyv.foundationsdk.utils.PolyvGsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 统计项的队列。
 * <p>
 * 软件会每50条统计项进行统一发送，以减少请求次数。
 */
public class StatisticsBatcher {
	/** 即将发送的统计项。队列满时将会发送 */
	private static List<PolyvStatisticsBase> pendingLogs = new ArrayList<>(50);
	/** 已发送但是未收到回复的统计项 */
	static List<PolyvStatisticsBase> sentLogs = new ArrayList<>(50);
	/**
	 * Registered senders, kept unique by addSender; each batch goes to every one of them.
	 */
	private static LinkedBlockingQueue<IPolyvStaticELogs> senders = new LinkedBlockingQueue<>();

	public static void removeSender(IPolyvStaticELogs callback) {
		senders.remove(callback);
	}

	/**
	 * 添加统计项
	 * <p>
	 * 等待队列满后会统一发送它们
	 *
	 * @param log 任意统计项
	 */
	public static synchronized void addLog(PolyvStatisticsBase log) {
		if (log == null) return;
		// The log that triggers a send is not part of that batch. For example, the 51st call sends
		// the 50 pending logs, plus any unacknowledged ones, and then starts the next batch with
		// itself.
		if (pendingLogs.size() >= 50) {
			if (sentLogs.size() > 0) {
				/* 将已发但未收到回应的统计项并入待发队列，重发 */
				pendingLogs.addAll(sentLogs);
				sentLogs.clear();
			}
			sentLogs.addAll(pendingLogs);
			pendingLogs.clear();
			sendBatch(new ClearLogsCallback());
			pendingLogs.add(log);
		} else {
			pendingLogs.add(log);
		}
	}

	public static void addSender(IPolyvStaticELogs sender) {
		if (sender == null || senders.contains(sender)) return;
		senders.add(sender);
	}

	/**
	 * 发送统计项数组
	 * <p>
	 * 统计项均通过此方法来发送
	 *
	 * @param callback 请求回调
	 */
	private static void sendBatch(PolyvrResponseCallback<String> callback) {
		String data = PolyvGsonUtil.toJson(sentLogs);
		for (IPolyvStaticELogs sender : senders) {
			sender.sendLogs(data, true, callback);
		}
	}
}
