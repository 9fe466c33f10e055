/*
 * Builds and throws null-check exceptions whose stack traces are trimmed so that the top frame
 * belongs to the calling code, not to these helpers. Each thrower creates its exception and passes
 * it through sanitizeStackTrace before throwing it.
 */
package e.b.a;

import java.util.Arrays;

public class Intrinsics {
	/**
	 * Removes every frame up to and including the last one from this class, so the trace starts at
	 * the caller. With no such frame the index goes from -1 to 0 and nothing is removed.
	 */
	public static <T extends Throwable> T sanitizeStackTrace(T throwable) {
		String name = Intrinsics.class.getName();
		StackTraceElement[] stackTrace = throwable
				.getStackTrace();
		int length = stackTrace.length;
		// The loop keeps the last matching index, not the first, so nested frames from this class
		// are all cut. Example: for the trace [Intrinsics.checkNotNull, Caller.run, ...] the index
		// becomes 0, then 1, and the copy keeps [Caller.run, ...].
		int firstExtraIndex = -1;
		for (int i = 0; i < length; i++)
		{
			if (name.equals(stackTrace[i].getClassName())) {
				firstExtraIndex = i;
			}
		}
		firstExtraIndex++;
		throwable.setStackTrace(Arrays.copyOfRange(
				stackTrace, firstExtraIndex, length));
		return throwable;
	}

	/**
	 * A non-null value returns at once. A null value throws IllegalStateException with the
	 * expression text followed by " must not be null".
	 */
	public static void checkNotNull(Object value, String expression) {
		if (value != null) {
			return;
		}

		IllegalStateException e = new IllegalStateException(expression
				+ " must not be null");
		sanitizeStackTrace(e);
		throw e;
	}

	public static void throwNpe() {
		kotlin.KotlinNullPointerException exc = new kotlin.KotlinNullPointerException();
		sanitizeStackTrace(exc);
		throw exc;
	}

	public static void throwParameterIsNullException(String parameterName) {
		// Frame 3 is taken as the method whose parameter was null. Adding a call layer around this
		// shifts which method gets reported.
		StackTraceElement elem = Thread.currentThread().getStackTrace()[3];
		String className = elem.getClassName();
		String methodName = elem.getMethodName();

		IllegalArgumentException exc = new IllegalArgumentException(
				"Parameter specified as non-null is null: method " + className
						+ "." + methodName + ", parameter " + parameterName);
		sanitizeStackTrace(exc);
		throw exc;

	}
}
