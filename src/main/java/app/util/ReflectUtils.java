/*
 * Finds methods by name and invokes them by reflection, returning null instead of throwing when
 * lookup or invocation fails.
 */
package app.util;

import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectUtils {
    public static Method findMethod(Class cls, String name, boolean isPublic, Class... parameterTypes) {
        if (cls != null && !TextUtils.isEmpty(name)) {
            try {
                // isPublic chooses getMethod, which finds public methods including inherited ones,
                // or getDeclaredMethod, which finds methods of any access declared on this class
                // only.
                return isPublic ? cls.getMethod(name, parameterTypes) : cls.getDeclaredMethod(name, parameterTypes);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static Object invokeMethod(Object target, Method method, boolean isPublic, Object... args) {
        if (target == null || method == null) {
            return null;
        }
        try {
            // Non-public methods are made accessible before the call. A null target returns null,
            // so static methods cannot be invoked here.
            if (!isPublic && !method.isAccessible()) {
                method.setAccessible(true);
            }
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return null;
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            return null;
        }
    }
}
