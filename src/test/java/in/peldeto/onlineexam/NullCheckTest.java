/*
 * Checks what e.b.a.Intrinsics throws for a null value or parameter: the exception type, the
 * message and which frame ends up on top of the stack trace.
 */
package in.peldeto.onlineexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** The null-check helpers of e.b.a.Intrinsics and the trimmed traces they throw. */
public class NullCheckTest {
	/**
	 * Two levels of calls are needed. The message must name needsName, the method that took the
	 * null parameter, while the trace starts at checkName, where the throw was called.
	 */
	private static void needsName(String name) {
		checkName(name);
	}

	private static void checkName(String name) {
		if (name == null) {
			e.b.a.Intrinsics.throwParameterIsNullException("name");
		}
	}

	@Test
	public void nullValueThrowsWithTheCallerOnTop() {
		e.b.a.Intrinsics.checkNotNull("value", "value");
		IllegalStateException thrown = assertThrows(IllegalStateException.class, () -> e.b.a.Intrinsics.checkNotNull(null, "value"));
		assertEquals("value must not be null", thrown.getMessage());
		// The first frame is the caller in this class, not a frame of the helper itself.
		assertEquals(NullCheckTest.class.getName(), thrown.getStackTrace()[0].getClassName());
		assertThrows(kotlin.KotlinNullPointerException.class, e.b.a.Intrinsics::throwNpe);
	}

	@Test
	public void nullParameterNamesTheMethodThatTookIt() {
		IllegalArgumentException thrown = assertThrows(IllegalArgumentException.class, () -> needsName(null));
		assertEquals("Parameter specified as non-null is null: method " + NullCheckTest.class.getName()
				+ ".needsName, parameter name", thrown.getMessage());
		assertEquals("checkName", thrown.getStackTrace()[0].getMethodName());
	}
}
