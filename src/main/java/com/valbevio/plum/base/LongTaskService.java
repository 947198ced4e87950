/*
 * Contract for storing long tasks under a series key and recording when and how each one finished.
 */
package com.valbevio.plum.base;

public interface LongTaskService {

	String save(LongTask longTask);

	LongTask load(String series);

	void updateDone(String series, String status, String message, long doneAt);

	void remove(String series);
}
