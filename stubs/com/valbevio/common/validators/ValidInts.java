/* Stand-in for com.valbevio.common, the maker's library, which is not available here. */
package com.valbevio.common.validators;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.stream.IntStream;

import javax.validation.Constraint;
import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;
import javax.validation.Payload;

/**
 * Null passes; otherwise the value must be one of value.
 */
@Constraint(validatedBy = ValidInts.Validator.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER })
public @interface ValidInts {

	int[] value();

	String message() default "must be one of {value}";

	Class<?>[] groups() default {};

	Class<? extends Payload>[] payload() default {};

	class Validator implements ConstraintValidator<ValidInts, Integer> {

		private int[] validInts;

		@Override
		public void initialize(ValidInts constraint) {
			this.validInts = constraint.value();
		}

		@Override
		public boolean isValid(Integer value, ConstraintValidatorContext context) {
			return value == null || IntStream.of(this.validInts).anyMatch(i -> i == value);
		}
	}
}
