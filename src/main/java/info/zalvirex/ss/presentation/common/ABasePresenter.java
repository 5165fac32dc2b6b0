/*
 * Base presenter: keeps an optional Context and a router object, logs through the app logger with
 * the class name as tag, sends statistic events with a code and message, and turns errors into
 * user-facing text. getErrorText with a resource id depends on the context set through setContext,
 * which onDestroy clears.
 */
package info.zalvirex.ss.presentation.common;

import android.content.Context;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.MvpView;

import info.zalvirex.ss.app.AppController;
import info.zalvirex.ss.domain.logger.Log;
import info.zalvirex.ss.domain.logger.SimpleLogging;
import info.zalvirex.ss.domain.repositories.common.exceptions.NetworkException;
import info.zalvirex.ss.domain.statistic.StatAttr;
import info.zalvirex.ss.domain.statistic.StatHelper;

import java.net.SocketTimeoutException;

import javax.annotation.Nullable;

public abstract class ABasePresenter<View extends MvpView> extends MvpPresenter<View> implements IPresentable, SimpleLogging {

    @Nullable
    public Context context;
    private String tag = this.getClass().getSimpleName();
    private Object mainRouter;

    @Override
    public void onDestroy() {
        // The context is dropped on destroy so the presenter no longer holds it.
        context = null;
        super.onDestroy();
    }

    @Override
    public void setContext(@Nullable Context context) {
        this.context = context;
    }

    @Override
    public void logD(String log) {
        Log.d(tag, log);
    }

    @Override
    public void logE(String log, @Nullable Throwable throwable) {
        Log.e(tag, log, throwable);
        // A failure with a throwable is both logged and printed to the standard error stream.
        if (throwable != null)
            throwable.printStackTrace();
    }

    @Override
    public void logE(String log) {
        Log.e(tag, log);
    }

    @Override
    public void logI(String log) {
        Log.i(tag, log);
    }

    @Override
    public void logW(String log) {
        Log.w(tag, log);
    }

    public Object getMainRouter() {
        return mainRouter;
    }

    public void setMainRouter(Object mainRouter) {
        this.mainRouter = mainRouter;
    }

    protected void sendEvent(String eventName, int code, String message) {
        // Each event carries two attributes, the numeric code and the text message.
        StatHelper.send(eventName,
                StatAttr.create()
                        .put("BE. Код", code)
                        .put("BE. Сообщение", message));
    }

    protected boolean isDemoModeEnabled() {
        return AppController.getStorage().getBoolean("IS_DEMO_MODE", false);
    }

    public String getErrorText(Throwable e, String defaultMessage) {
        String error;
        // A NetworkException maps to a fixed no-connection text and a SocketTimeoutException to a
        // fixed try-later text; anything else uses the default message, or an empty string when it
        // is null.
        if (e instanceof NetworkException)
            error = "Нет соединения с интернетом";
        else if (e instanceof SocketTimeoutException) {
            error = "Ошибка сети, попробуйте позже";
        } else
            error = defaultMessage == null ? "" : defaultMessage;
        return error;
    }

    public String getErrorText(Throwable e, int defaultMessageId) {
        // Without a context the resource cannot be read, so a fixed generic error text is returned
        // and the exception is not checked.
        if (context == null)
            return "Ошибка, повторите попытку позже";

        String defaultMessage = context.getString(defaultMessageId);
        return getErrorText(e, defaultMessage);
    }
}
