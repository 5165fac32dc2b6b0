/*
 * Starts the screens needed at app launch, reusing the IntentCreator builders.
 */
package info.zalvirex.ss.presentation.routing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import info.zalvirex.ss.domain.model.data.Event;

public class LaunchRouter extends IntentCreator implements ILaunchRouter {

    public LaunchRouter(String packageName) {
        super(packageName);
    }

    @Override
    public void openAuth(Context context) {
        context.startActivity(getStartNewAuthActivityIntent(context));
    }

    @Override
    public void openMain(Context context) {
        context.startActivity(getStartDeviceActivityIntent(context, -1));
    }

    @Override
    public void openVideoPlayEvent(Context context, Event event) {
        // startActivities puts the player on top and the device screen, marked with
        // need_open_events_key, beneath it, so going back leads to that device. An event without a
        // device gives id 0; a device with id 7 gives 7.
        Intent intent = getStartDeviceActivityIntent(context, event.getDevice() != null ? event.getDevice().getId() : 0);
        intent.putExtra("need_open_events_key", true);
        Intent intent2 = getStartPlayIntentVideo(context, event.getId());
        context.startActivities(new Intent[]{intent, intent2});
    }

    @Override
    public void openSetupCameraActivity(Context context, int scenario, int deviceId, String deviceModel) {
        // Passing false turns off the history back stack for setup started at launch.
        context.startActivity(getStartSetupCameraIntent(context, scenario, deviceId, deviceModel, false));
    }

    @Override
    public void openAppPageInGooglePlay(Context context) {
        super.openAppPageInGooglePlay(context, "info.zalvirex.ss");
    }

    @Override
    public void openVKKuzbassSite(Context context) {
        // Opens a fixed web page through whatever app handles the view action.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://video.provider.example/?utm_source=ds&utm_medium=front")));
    }
}
