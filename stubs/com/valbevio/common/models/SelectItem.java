/* Stand-in for com.valbevio.common, the maker's library, which is not available here. */
package com.valbevio.common.models;

/**
 * One choice of a select list.
 */
public class SelectItem {
}
