/*
 * Button for a message: its label and the work run when pressed.
 */
package info.zalvirex.ss.presentation.common;

public interface Action {

    String getButtonText();

    void execute();

}
