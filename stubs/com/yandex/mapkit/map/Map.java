// Plain stand-in of Yandex MapKit (native, not served).
package com.yandex.mapkit.map;

import android.view.View;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

/** Part of the Yandex MapKit plain stand-in (see mapview/MapView and search/SearchManager): the map of a MapView, keeping its camera position and objects. */
public class Map {
    private final View view;
    private final List<CameraListener> cameraListeners = new ArrayList<>();
    private final MapObjectCollection mapObjects = new MapObjectCollection();
    private CameraPosition cameraPosition = new CameraPosition(new Point(0, 0), 0, 0, 0);

    public Map(View view) {
        this.view = view;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public MapObjectCollection getMapObjects() {
        return mapObjects;
    }

    public void addCameraListener(CameraListener listener) {
        cameraListeners.add(listener);
    }

    public void move(CameraPosition position, Animation animation, CameraCallback callback) {
        move(position, CameraUpdateSource.APPLICATION, true);
        if (callback != null) {
            callback.onMoveFinished(true);
        }
    }

    /** Moves the camera and tells the listeners; MapView calls it for gestures. */
    public void move(CameraPosition position, CameraUpdateSource source, boolean finished) {
        cameraPosition = position;
        view.invalidate();
        for (CameraListener listener : new ArrayList<>(cameraListeners)) {
            listener.onCameraPositionChanged(this, position, source, finished);
        }
    }

    public interface CameraCallback {
        void onMoveFinished(boolean completed);
    }
}
