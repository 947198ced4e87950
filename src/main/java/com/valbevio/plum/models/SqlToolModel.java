/*
 * Holds the input of a SQL tool form (the SQL text, whether it is a query or an update, and a JSON
 * or CSV result format), each constrained by validation annotations, beside two option lists for
 * the view marked @NotBind.
 */
package com.valbevio.plum.models;

import com.valbevio.common.base.NotBind;
import com.valbevio.common.models.SelectItem;
import com.valbevio.common.validators.MaxLength;
import com.valbevio.common.validators.ValidInts;

import java.util.List;

import javax.validation.constraints.NotNull;

public class SqlToolModel {

	public static final int TYPE_QUERY = 1;
	public static final int TYPE_UPDATE = 2;

	public static final int FORMAT_JSON = 1;
	public static final int FORMAT_CSV = 2;

	// Data-Binding //

	@ValidInts({ FORMAT_JSON, FORMAT_CSV })
	private Integer resultFormat;

	@NotNull
	@ValidInts({ TYPE_QUERY, TYPE_UPDATE })
	private Integer sqlType;

	@NotNull
	@MaxLength(8000)
	private String sqlText;

	// View-Data //

	@NotBind
	private List<SelectItem> resultFormats;

	@NotBind
	private List<SelectItem> sqlTypes;

	public Integer getResultFormat() {
		return resultFormat;
	}

	public void setResultFormat(Integer resultFormat) {
		this.resultFormat = resultFormat;
	}

	public Integer getSqlType() {
		return sqlType;
	}

	public void setSqlType(Integer sqlType) {
		this.sqlType = sqlType;
	}

	public String getSqlText() {
		return sqlText;
	}

	public void setSqlText(String sqlText) {
		this.sqlText = sqlText;
	}

	public List<SelectItem> getResultFormats() {
		return resultFormats;
	}

	public void setResultFormats(List<SelectItem> resultFormats) {
		this.resultFormats = resultFormats;
	}

	public List<SelectItem> getSqlTypes() {
		return sqlTypes;
	}

	public void setSqlTypes(List<SelectItem> sqlTypes) {
		this.sqlTypes = sqlTypes;
	}
}
