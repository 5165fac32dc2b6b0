/*
 * Callback for the player's diagnostic button; ABasePlayerFrame calls startDiagnosticCamera when
 * it is tapped.
 */
package info.zalvirex.ss.presentation.players;

public interface DiagnosticButtonPressedListener {
    void startDiagnosticCamera();
}
