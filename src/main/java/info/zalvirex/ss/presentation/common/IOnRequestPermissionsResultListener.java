/*
 * Callback receiving a permission request's code, permissions and grant results.
 */
package info.zalvirex.ss.presentation.common;

public interface IOnRequestPermissionsResultListener {

    boolean onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults);

}
