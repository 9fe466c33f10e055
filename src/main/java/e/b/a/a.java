package e.b.a;

import java.util.Arrays;

public class a {
	/**
	 * Removes every frame up to and including the last one from this class, so the trace starts at
	 * the caller. With no such frame the index goes from -1 to 0 and nothing is removed.
	 */
	public static <T extends Throwable> T b(T throwable) {
		String name = a.class.getName();
		StackTraceElement[] arrayOfStackTraceElement = throwable
				.getStackTrace();
		int length = arrayOfStackTraceElement.length;
		int firstExtraIndex = -1;
		for (int i = 0; i < length; i++)
		{
			if (name.equals(arrayOfStackTraceElement[i].getClassName())) {
				firstExtraIndex = i;
			}
		}
		firstExtraIndex++;
		throwable.setStackTrace(Arrays.copyOfRange(
				arrayOfStackTraceElement, firstExtraIndex, length));
		return throwable;
	}

	public static void a(Object o, String message) {
		if (o != null) {
			return;
		}

		IllegalStateException e = new IllegalStateException(message
				+ " must not be null");
		b(e);
		throw e;
	}

	public static void c() {
		kotlin.KotlinNullPointerException exc = new kotlin.KotlinNullPointerException();
		b(exc);
		throw exc;
	}

	public static void d(String parameterName) {
		// Frame 3 is taken as the method whose parameter was null. Adding a call layer around d
		// shifts which method gets reported.
		StackTraceElement elem = Thread.currentThread().getStackTrace()[3];
		String className = elem.getClassName();
		String parent = elem.getMethodName();

		IllegalArgumentException exc = new IllegalArgumentException(
				"Parameter specified as non-null is null: method " + className
						+ "." + parent + ", parameter " + parameterName);
		b(exc);
		throw exc;

	}
}
