/*
 * A live player view contract that adds no methods to IPlayerView.
 */
package info.zalvirex.ss.presentation.players.live;

import info.zalvirex.ss.presentation.players.IPlayerView;

public interface ILivePlayerView extends IPlayerView {
}
