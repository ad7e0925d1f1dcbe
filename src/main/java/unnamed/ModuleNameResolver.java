/*
 * Finds the name of the module that a continuation's class belongs to, by reflection on
 * Class.getModule, Module.getDescriptor and ModuleDescriptor.name. The three Method handles are
 * looked up on first use and cached in a static field. If any lookup fails, an EMPTY sentinel is
 * cached so that later calls return null without retrying. A null at any step, such as a module
 * with no descriptor, also gives null.
 */
package unnamed;

import java.lang.reflect.Method;

final class ModuleNameResolver {
    public static final ModuleNameResolver INSTANCE = new ModuleNameResolver();
    private static ModuleMethods cachedMethods;
    /**
     * A sentinel compared by identity; its null methods are never invoked.
     */
    private static final ModuleMethods EMPTY = new ModuleMethods(null, null, null);

    private ModuleNameResolver() {
    }

    public final String getModuleName(BaseContinuation continuation) {
        try {
            Intrinsics.checkNotNullParameter(continuation, "continuation");
            ModuleNameResolver.ModuleMethods moduleMethods = ModuleNameResolver.cachedMethods;
            if (moduleMethods == null) {
                moduleMethods = resolveMethods(continuation);
            }
            if (moduleMethods == ModuleNameResolver.EMPTY) {
                return null;
            }
            Method method = moduleMethods.getModule;
            // getModule is called on the continuation's runtime class; each later step is skipped
            // when the earlier one gives null.
            Object objInvoke = method != null ? method.invoke(continuation.getClass()) : null;
            if (objInvoke == null) {
                return null;
            }
            Method method2 = moduleMethods.getDescriptor;
            Object objInvoke2 = method2 != null ? method2.invoke(objInvoke) : null;
            if (objInvoke2 == null) {
                return null;
            }
            Method method3 = moduleMethods.getName;
            Object objInvoke3 = method3 != null ? method3.invoke(objInvoke2) : null;
            String str = objInvoke3 instanceof String ? (String) objInvoke3 : null;
            return str;
        } catch (Throwable th) {
            // Any exception from invoke, including InvocationTargetException, propagates
            // unchanged; the return type only lets the throw be written as an expression.
            throw sneakyThrow(th);
        }
    }

    private final ModuleMethods resolveMethods(BaseContinuation continuation) {
        try {
            Method declaredMethod = Class.class.getDeclaredMethod("getModule");
            // Module types are loaded by name through the continuation's class loader, so this
            // code compiles without them; a missing class or method ends in the catch.
            Method declaredMethod2 = continuation.getClass().getClassLoader().loadClass("java.lang.Module")
                    .getDeclaredMethod("getDescriptor");
            Method declaredMethod3 = continuation.getClass().getClassLoader().loadClass("java.lang.module.ModuleDescriptor")
                    .getDeclaredMethod("name");
            return cachedMethods = new ModuleMethods(declaredMethod, declaredMethod2, declaredMethod3);
        } catch (Exception e) {
            return cachedMethods = EMPTY;
        }
    }

    // Rethrows checked reflection exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final class ModuleMethods {
        public final Method getModule;
        public final Method getDescriptor;
        public final Method getName;

        public ModuleMethods(Method getModule, Method getDescriptor, Method getName) {
            this.getModule = getModule;
            this.getDescriptor = getDescriptor;
            this.getName = getName;
        }
    }
}
