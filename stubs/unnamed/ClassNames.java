/* Stand-in for Kotlin's class reflection: the Java class serves, it has getSimpleName(). */
package unnamed;

public final class ClassNames {
    public static Class<?> of(Class<?> type) {
        return type;
    }
}
