/*
 * Marks a class or file with a layout resource id that stays readable by runtime reflection.
 */
package info.zalvirex.ss.presentation.common

import androidx.annotation.LayoutRes

@Target(AnnotationTarget.CLASS, AnnotationTarget.FILE)
@Retention(AnnotationRetention.RUNTIME)
annotation class Layout(@LayoutRes val value: Int)
