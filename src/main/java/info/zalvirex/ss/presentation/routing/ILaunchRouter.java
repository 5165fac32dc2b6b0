/*
 * Navigation used at launch: auth, the main screen, an event's video, camera setup, the store page
 * and an external web page.
 */
package info.zalvirex.ss.presentation.routing;

import android.content.Context;

import info.zalvirex.ss.domain.model.data.Event;

public interface ILaunchRouter {
    void openAuth(Context context);

    void openMain(Context context);

    void openVideoPlayEvent(Context context, Event event);

    void openSetupCameraActivity(Context context, int scenario, int deviceId, String deviceModel);

    void openAppPageInGooglePlay(Context context);

    void openVKKuzbassSite(Context context);
}
