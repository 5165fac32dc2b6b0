/*
 * Requests runtime permissions and keeps listeners for the results, which can be added, removed or
 * cleared; hasPermissions judges a grant-result array.
 */
package info.zalvirex.ss.presentation.common;

public interface IOnRequestPermissionsResultProvider {

    void runRequestPermissions(final String permissions[], final int requestCode);

    void addOnRequestPermissionsResultListener(final IOnRequestPermissionsResultListener listener);

    void removeOnRequestPermissionsResultListener(final IOnRequestPermissionsResultListener listener);

    void clearOnRequestPermissionsResultListeners();

    boolean hasPermissions(final int[] grantResults);
}
