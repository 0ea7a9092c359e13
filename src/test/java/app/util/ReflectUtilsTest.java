/*
 * Checks reflective lookup and calls: true searches public methods only, and false searches
 * declared ones, including private ones. A missing method, or a call that fails, gives null.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class ReflectUtilsTest {
    private int twice(int value) {
        return 2 * value;
    }

    @Test
    public void findsAndCallsPublicAndDeclaredMethods() {
        Method length = ReflectUtils.findMethod(String.class, "length", true);
        assertEquals(3, ReflectUtils.invokeMethod("abc", length, true));
        // false finds the private twice(int); calling it with 4 gives 8.
        Method twice = ReflectUtils.findMethod(ReflectUtilsTest.class, "twice", false, int.class);
        assertEquals(8, ReflectUtils.invokeMethod(this, twice, false, 4));
    }

    @Test
    public void nullWhereThereIsNoMethodOrTheCallFails() {
        // A public-only search misses the private method.
        assertNull(ReflectUtils.findMethod(ReflectUtilsTest.class, "twice", true, int.class));
        assertNull(ReflectUtils.findMethod(String.class, "", true));
        Method charAt = ReflectUtils.findMethod(String.class, "charAt", true, int.class);
        // charAt(10) on "abc" throws inside the call, and the helper returns null.
        assertNull(ReflectUtils.invokeMethod("abc", charAt, true, 10));
        // A null receiver for an instance method gives null.
        assertNull(ReflectUtils.invokeMethod(null, charAt, true, 0));
    }
}
