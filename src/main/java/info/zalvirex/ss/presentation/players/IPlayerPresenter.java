/*
 * Player presenter contract built on IPresentable: host pause and resume, device and mode setters,
 * and opening the period selector.
 */
package info.zalvirex.ss.presentation.players;

import info.zalvirex.ss.domain.model.data.Device;
import info.zalvirex.ss.presentation.common.IPresentable;

public interface IPlayerPresenter extends IPresentable {
    void invokePeriodSelector();

    void onPause();

    void onResume();

    void setDevice(Device device);

    void setMode(int playerMode);
}
