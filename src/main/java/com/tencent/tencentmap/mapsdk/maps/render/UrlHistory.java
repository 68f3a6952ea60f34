/*
 * Tracks URLs in two lists: a URL recorded once goes to the recent list, a second recordUrl moves
 * it to the frequent list, and later hits move it to that list's end. Every public method is
 * synchronized on the instance. isAddable rejects null, blank and already frequent URLs.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import java.util.ArrayList;
import java.util.List;

public class UrlHistory {
	private List<String> recentUrls = new ArrayList<String>();
	private List<String> frequentUrls = new ArrayList<String>();

	private final int maxSize = 300;

	public UrlHistory() {

	}

	public synchronized boolean isAddable(String strUrl) {

		return !(strUrl == null || strUrl.trim().length() == 0 || frequentUrls.contains(strUrl));
	}

	/**
	 * Removes the single oldest entry, at index 0, when the list holds more than maxSize entries.
	 */
	private void trimToMax(List<String> listDelete) {
		if (listDelete != null && listDelete.size() > maxSize) {
			listDelete.remove(0);
		}
	}

    /**
     * 添加到使用过的列表中
     *
     * @param strTag
     */
	public synchronized void recordUrl(String strTag) {

		if (strTag == null || strTag.trim().length() == 0) {
			return;
		}
		if (frequentUrls.contains(strTag)) {// 记录到最近使用过的Url
			frequentUrls.remove(strTag);
			frequentUrls.add(strTag);
		} else {// 需要考虑移动到频繁使用过的列表中
			if (recentUrls.contains(strTag)) {
				trimToMax(frequentUrls);
				frequentUrls.add(strTag);

				recentUrls.remove(strTag);
			} else {
				trimToMax(recentUrls);

				recentUrls.add(strTag);
			}
		}
	}
}
