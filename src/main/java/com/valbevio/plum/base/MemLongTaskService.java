/*
 * Keeps long tasks in memory under UUID series strings, in a synchronized map shared by every
 * caller of this application-scoped bean. Save and load both go through copy(), so callers never
 * hold the stored object. updateDone changes the stored object in place. A series is only usable
 * after save has returned it.
 */
package com.valbevio.plum.base;

import com.valbevio.common.base.LruMap;
import com.valbevio.common.base.TextGenerator;
import com.valbevio.common.base.UUIDGenerator;
import com.valbevio.common.utils.AssertUtils;

import java.util.Collections;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;

@ApplicationScoped
public class MemLongTaskService implements LongTaskService {

	final TextGenerator seriesGenerator = new UUIDGenerator();
	final Map<String, LongTask> longTaskMap = Collections.synchronizedMap(new LruMap<>(100));

	@Override
	public String save(LongTask longTask) {
		String series = this.seriesGenerator.generate();

		// Store a copy; the caller's object only receives the series
		LongTask obj = copy(longTask);
		obj.setSeries(series);
		longTask.setSeries(series);

		longTaskMap.put(series, obj);
		return series;
	}

	@Override
	public LongTask load(String series) {
		LongTask obj = this.longTaskMap.get(series);
		// A missing or removed series gives null rather than an error.
		return (obj != null) ? copy(obj) : null;
	}

	@Override
	public void updateDone(String series, String status, String message, long doneAt) {
		// This fetches the stored object itself rather than a copy, so the setters below change
		// what later loads return.
		LongTask obj = this.longTaskMap.get(series);
		AssertUtils.assertNotNull(obj);

		// T-O-C-T-O-U..
		obj.setStatus(status);
		obj.setMessage(message);
		obj.setDoneAt(doneAt);

	}

	@Override
	public void remove(String series) {
		this.longTaskMap.remove(series);
	}

	static LongTask copy(LongTask obj) {
		LongTask copy = new LongTask();
		copy.setSeries(obj.getSeries());
		copy.setStatus(obj.getStatus());
		copy.setMessage(obj.getMessage());
		copy.setCreatedAt(obj.getCreatedAt());
		copy.setDoneAt(obj.getDoneAt());
		return copy;
	}
}
