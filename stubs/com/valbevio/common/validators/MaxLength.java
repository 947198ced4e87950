/* Stand-in for com.valbevio.common, the maker's library, which is not available here. */
package com.valbevio.common.validators;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;
import javax.validation.Payload;

/**
 * Null passes; otherwise the length must be at most value.
 */
@Constraint(validatedBy = MaxLength.Validator.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER })
public @interface MaxLength {

	int value();

	String message() default "length must be at most {value}";

	Class<?>[] groups() default {};

	Class<? extends Payload>[] payload() default {};

	class Validator implements ConstraintValidator<MaxLength, CharSequence> {

		private int maxLength;

		@Override
		public void initialize(MaxLength constraint) {
			this.maxLength = constraint.value();
		}

		@Override
		public boolean isValid(CharSequence value, ConstraintValidatorContext context) {
			return value == null || value.length() <= this.maxLength;
		}
	}
}
