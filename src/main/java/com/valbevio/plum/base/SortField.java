/*
 * Holds a sort column name with a default direction (defAsc) and an optional explicit direction
 * (sortAsc) that stays null until it is set.
 */
package com.valbevio.plum.base;

public class SortField {

	private String sortBy;

	private boolean defAsc;

	private Boolean sortAsc;

	public SortField() {
		super();
	}

	public SortField(String sortBy, boolean defAsc) {
		super();
		this.sortBy = sortBy;
		this.defAsc = defAsc;
	}

	public String getSortBy() {
		return sortBy;
	}

	public void setSortBy(String sortBy) {
		this.sortBy = sortBy;
	}

	public boolean isDefAsc() {
		return defAsc;
	}

	public void setDefAsc(boolean defAsc) {
		this.defAsc = defAsc;
	}

	public Boolean getSortAsc() {
		return sortAsc;
	}

	public void setSortAsc(Boolean sortAsc) {
		this.sortAsc = sortAsc;
	}

	/**
	 * Tri-state flip: TRUE gives FALSE, FALSE gives TRUE, and null stays null.
	 */
	public Boolean getReverseAsc() {
		if (this.sortAsc == null)
			return null;

		if (Boolean.TRUE.equals(this.sortAsc))
			return Boolean.FALSE;

		return Boolean.TRUE;
	}
}
