/*
 * Turns onboarding navigation requests into Android activity launches and builds intents through
 * the IntentCreator base, which is configured with a base URL. The camera and auth routes start
 * the next screen and finish the onboarding activity, which removes it from the back stack. The
 * battery route opens the system prompt that exempts this app from battery optimization, only if
 * some activity can handle it, and it asks for a result.
 */
package info.zalvirex.ss.presentation.onboarding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import info.zalvirex.ss.app.Const;
import info.zalvirex.ss.presentation.common.ABaseActivity;
import info.zalvirex.ss.presentation.permissions.PermissionsActivity;
import info.zalvirex.ss.presentation.routing.IntentCreator;

public class OnboardingRouter extends IntentCreator implements IOnboardingRouer {

    public OnboardingRouter(String baseUrl) {
        super(baseUrl);
    }

    @Override
    public void openLiveCamera(Context context) {
        ((ABaseActivity) context).finish();
        context.startActivity(getStartDeviceActivityIntent(context, -1));
        ((OnboardingActivity) context).finish();
    }

    @Override
    public void openAuth(Context context) {
        context.startActivity(getStartNewAuthActivityIntent(context));
        ((OnboardingActivity) context).finish();
    }

    @Override
    public void openBatteryIgnoreSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        // The package: URI names this app as the one to exempt.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        // startActivity throws ActivityNotFoundException when no activity handles the intent, so
        // the request is skipped without a handler.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            ((PermissionsActivity) context).startActivityForResult(intent, Const.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        }
    }
}
