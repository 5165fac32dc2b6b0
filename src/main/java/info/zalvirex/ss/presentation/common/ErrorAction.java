/*
 * Action whose button label is fixed to a retry caption; subclasses supply execute().
 */
package info.zalvirex.ss.presentation.common;

public abstract class ErrorAction implements Action {

    @Override
    public String getButtonText() {
        return "Повторить";
    }

}
