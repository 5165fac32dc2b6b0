package info.zalvirex.ss.domain.model.data

/**
 * Marks classes and fields that Gson fills by name, so a shrinker keeps them.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FIELD)
annotation class KeepAnnotation
