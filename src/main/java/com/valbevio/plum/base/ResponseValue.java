/*
 * Has no fields or methods; it serves only as a type.
 */
package com.valbevio.plum.base;

public class ResponseValue {
}
