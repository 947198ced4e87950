/*
 * Unchecked exception that carries a title and a detail, each as plain text or as a ResKey, with
 * setters that return the same instance so calls can be chained before throwing.
 */
package com.valbevio.plum.base;

public class BusinessException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private ResKey titleKey;
	private String title;

	private ResKey detailKey;
	private String detail;

	public BusinessException() {
		super();
	}

	/**
	 * Stores the title both as the exception message and in the title field; a later setTitle
	 * changes only the field, so getMessage keeps this first value.
	 */
	public BusinessException(String title) {
		super(title);
		this.title = title;
	}

	public ResKey getTitleKey() {
		return titleKey;
	}

	public BusinessException setTitleKey(ResKey titleKey) {
		this.titleKey = titleKey;
		return this;
	}

	/**
	 * Wraps the string in a new ResKey and delegates to the ResKey overload.
	 */
	public BusinessException setTitleKey(String titleKey) {
		return setTitleKey(new ResKey(titleKey));
	}

	public String getTitle() {
		return title;
	}

	public BusinessException setTitle(String title) {
		this.title = title;
		return this;
	}

	public ResKey getDetailKey() {
		return detailKey;
	}

	public BusinessException setDetailKey(ResKey detailKey) {
		this.detailKey = detailKey;
		return this;
	}

	public BusinessException setDetailKey(String detailKey) {
		return setDetailKey(new ResKey(detailKey));
	}

	public String getDetail() {
		return detail;
	}

	public BusinessException setDetail(String detail) {
		this.detail = detail;
		return this;
	}
}
