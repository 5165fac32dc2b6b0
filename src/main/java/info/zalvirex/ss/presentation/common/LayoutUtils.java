/*
 * Finds the layout resource declared by @Layout on a class or on its nearest annotated superclass.
 */
package info.zalvirex.ss.presentation.common;

public final class LayoutUtils {
    private LayoutUtils() {}

    public static boolean hasLayoutAnnotation(final Class clazz) {
        return clazz.isAnnotationPresent(Layout.class) || ((clazz.getSuperclass() != null) ? hasLayoutAnnotation(clazz.getSuperclass()) : false);
    }

    public static int getLayoutRes(final Class clazz) {
        if (clazz.isAnnotationPresent(Layout.class)) {
            return ((Layout) clazz.getAnnotation(Layout.class)).value();
        } else if (clazz.getSuperclass() != null){
            return getLayoutRes(clazz.getSuperclass());
        }

        // Reached only when no class in the chain is annotated; AbaseSimpleFragment checks
        // hasLayoutAnnotation before calling.
        return 0;
    }

}
