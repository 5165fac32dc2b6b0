/*
 * Calls a presenter makes on the bug report screen: prefill fields, report outcome.
 */
package info.zalvirex.ss.presentation.bugshaker;

import com.arellomobile.mvp.MvpView;

public interface IBugReportView extends MvpView {
    void setEmail(String email);

    void setMessage(String message);

    void success();

    void error();
}
