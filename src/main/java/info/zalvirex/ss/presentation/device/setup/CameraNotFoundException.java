/*
 * Checked exception, without message or cause, for a camera not found.
 */
package info.zalvirex.ss.presentation.device.setup;

public class CameraNotFoundException extends Exception {

    public CameraNotFoundException() {
    }
}
