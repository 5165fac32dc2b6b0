/*
 * Drives onboarding: it measures how long each page stays on screen, finishes the tour and routes
 * onward. When the first view attaches, an Rx interval starts and adds each tick to the counter
 * for currentScreenPosition and to a counter for the current visit. openedNewScreen logs the
 * finished visit and resets the visit counter. Completion and skip both store the first-launch
 * flag as false and ask the router for the camera screen, and only completion sends a statistic. A
 * permission result routes to auth, and onDestroy stops the timer.
 */
package info.zalvirex.ss.presentation.onboarding;

import info.zalvirex.ss.R;
import info.zalvirex.ss.app.AppController;
import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.domain.statistic.StatHelper;
import info.zalvirex.ss.presentation.common.ABasePresenter;
import info.zalvirex.ss.presentation.common.IView;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@PerActivity
public class OnboardingPresenter extends ABasePresenter<IView> {

    /**
     * Set once in the constructor and used for every navigation. Calls pass the inherited context,
     * which the activity supplies through setContext.
     */
    private IOnboardingRouer router;

    @Inject
    public OnboardingPresenter(IOnboardingRouer router) {
        this.router = router;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // The MVP library calls onFirstViewAttach only for the first attached view, so one timer
        // runs per presenter.
        startTimer();
    }


    private Subscription subscriptionTimer;
    /**
     * Per-page totals in ticks for positions 0 to 3. They keep growing across repeat visits, and
     * no shown code resets them.
     */
    private long timeShowingScreen1 = 0;
    private long timeShowingScreen2 = 0;
    private long timeShowingScreen3 = 0;
    private long timeShowingScreen4 = 0;
    /**
     * Counts ticks for the current visit only, and is reset to 0 on each page change, on
     * completion and on destroy.
     */
    private long timeShowingScreen = 0;
    private int currentScreenPosition = 0;

    private void startTimer() {
        // Ticks every millisecond. onBackpressureDrop discards ticks the main thread cannot keep
        // up with, so the counts are tick counts and can fall below the real elapsed milliseconds.
        // Counting runs on the main thread, where page changes also arrive.
        subscriptionTimer = Observable.interval(1, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext((Long aLong) -> {
                    // For example, 500 ticks on position 2 add 500 to both timeShowingScreen3 and
                    // timeShowingScreen. A position outside 0 to 3 advances only the visit
                    // counter.
                    switch (currentScreenPosition) {
                        case 0:
                            timeShowingScreen1++;
                            break;
                        case 1:
                            timeShowingScreen2++;
                            break;
                        case 2:
                            timeShowingScreen3++;
                            break;
                        case 3:
                            timeShowingScreen4++;
                            break;
                    }
                    timeShowingScreen++;
                })
                .doOnError(throwable -> {
                    logE("Don`t start timer", throwable);
                    throwable.printStackTrace();
                })
                .doOnCompleted(() -> {
                    // no action
                })
                .subscribe();
        logD("Start timer. subscribe");
    }

    private void stopTimer() {
        // Null if the timer never started, so stopping before the first attach does nothing.
        if (subscriptionTimer != null) {
            logD("Stop timer. unsubscribe");
            subscriptionTimer.unsubscribe();
        }
    }

    public void openedNewScreen(int pagePosition) {
        // Логируем время на покинутом экране и начинаем отсчёт для нового

        switch (currentScreenPosition) {
            case 0:
                logD("Экран 1 пройден. Время, проведенное на нем = " + timeShowingScreen + ", всего = " + timeShowingScreen1);
                break;
            case 1:
                logD("Экран 2 пройден. Время, проведенное на нем = " + timeShowingScreen + ", всего = " + timeShowingScreen2);
                break;
            case 2:
                logD("Экран 3 пройден. Время, проведенное на нем = " + timeShowingScreen + ", всего = " + timeShowingScreen3);
                break;
            case 3:
                logD("Экран 4 пройден. Время, проведенное на нем = " + timeShowingScreen + ", всего = " + timeShowingScreen4);
                break;
        }

        // For example, leaving page 0 after 1200 ticks for page 1 logs screen 1 with 1200, and
        // later ticks go into timeShowingScreen2.
        currentScreenPosition = pagePosition;
        timeShowingScreen = 0;
    }

    @Override
    public void onDestroy() {
        timeShowingScreen = 0;
        // Unsubscribing ends the interval so it stops firing once the presenter is destroyed.
        stopTimer();
        super.onDestroy();
    }

    void onCompleteClicked() {
        // Поизошла активация просвайпом или просмотреном последний экран
        logD("Пройден экран 4 (кнопка или свайп). Время в мсек = " + timeShowingScreen);
        // Only the completion path sends this statistic, because onSkipClicked goes straight to
        // onCompleteTutorial.
        StatHelper.send("Вводный тур. Просмотрено");
        onCompleteTutorial();
    }

    private void onCompleteTutorial() {
        // Stores FIRST_LAUNCH_KEY as false before routing away, so the flag is set whichever way
        // the tour ended.
        AppController.getStorage().putBoolean("FIRST_LAUNCH_KEY", false).apply();
        timeShowingScreen = 0;
        router.openLiveCamera(context);
    }

    /**
     * @param resultCode результат экрана разрешений; при любом значении, кроме RESULT_OK (-1), показывается ошибка
     */
    public void onRequestPermissionResult(int resultCode) {
        // Auth opens in either case, and a denial only adds the error message first.
        if (resultCode != -1) {
            getViewState().showSomeMessage(context.getString(R.string.message_error_permissions_denied));
        }
        router.openAuth(context);
    }

    public void onSkipClicked(int currentScreen) {
        // Closes out the log entry for the current visit before finishing the tour.
        openedNewScreen(currentScreen);
        onCompleteTutorial();
    }
}
