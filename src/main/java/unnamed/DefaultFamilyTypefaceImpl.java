package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Builds typefaces through the hidden Typeface.createFromFamiliesWithDefault with the
 * "sans-serif" default family.
 */
public class DefaultFamilyTypefaceImpl extends TypefaceCompatApi26Impl {
    @Override
    protected Typeface createFromFamiliesWithDefault(Object family) {
        try {
            final Object familyArray = Array.newInstance(mFontFamily, 1);
            Array.set(familyArray, 0, family);
            return (Typeface) mCreateFromFamiliesWithDefault.invoke(null, familyArray, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected Method obtainCreateFromFamiliesWithDefaultMethod(Class<?> familyClass) throws NoSuchMethodException {
        final Object array = Array.newInstance(familyClass, 1);
        final Method createMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault",
                array.getClass(), String.class, int.class, int.class);
        createMethod.setAccessible(true);
        return createMethod;
    }
}
