/*
 * Presenter calls on the map screen: toggle loading, show a message, move to a coordinate, go
 * back.
 */
package info.zalvirex.ss.presentation.device.camera.settings.choose_address;

import com.arellomobile.mvp.MvpView;

public interface IMapView extends MvpView {
    void showLoadingBar(boolean show);

    void showSomeMessage(String message);

    void setNewLocation(double lat, double lng);

    void onBackPressed();

}
