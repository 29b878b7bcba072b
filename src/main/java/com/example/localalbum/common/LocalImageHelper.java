/*
 * A single process-wide instance holds the list of picked image uris. getCheckedItems hands out
 * the live list itself, so a caller that adds to or clears it changes what every other caller
 * sees.
 */
package com.example.localalbum.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the pictures picked for a new post.
 */
public class LocalImageHelper {

	private static final LocalImageHelper instance = new LocalImageHelper();
	private final List<String> checkedItems = new ArrayList<String>();
	private int currentSize;

	public static LocalImageHelper getInstance() {
		return instance;
	}

	public List<String> getCheckedItems() {
		return checkedItems;
	}

	public void setCurrentSize(int currentSize) {
		this.currentSize = currentSize;
	}
}
