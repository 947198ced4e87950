/*
 * A mutable record of one long task: a series key, a status and a message as strings, and its
 * creation and completion times as longs. Nothing sets defaults, so both times read 0 until they
 * are set.
 */
package com.valbevio.plum.base;

/**
 * A long-running task, stored by LongTaskService under its series.
 */
public class LongTask {

	private String series;

	private String status;

	private String message;

	private long createdAt;

	private long doneAt;

	public String getSeries() {
		return this.series;
	}

	public void setSeries(String series) {
		this.series = series;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMessage() {
		return this.message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public long getCreatedAt() {
		return this.createdAt;
	}

	public void setCreatedAt(long createdAt) {
		this.createdAt = createdAt;
	}

	public long getDoneAt() {
		return this.doneAt;
	}

	public void setDoneAt(long doneAt) {
		this.doneAt = doneAt;
	}
}
