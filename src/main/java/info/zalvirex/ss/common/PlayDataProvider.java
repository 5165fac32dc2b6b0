/*
 * Holds one IPlayData reference, set at construction or later and read back; the no-argument
 * constructor leaves it null.
 */
package info.zalvirex.ss.common;

import info.zalvirex.ss.presentation.players.IPlayData;

public class PlayDataProvider implements IPlayDataProvider {

	private IPlayData data;

	public PlayDataProvider() {
	}

	public PlayDataProvider(IPlayData playData) {
		this.data = playData;
	}

	@Override
	public void setPlayData(IPlayData playData) {
		this.data = playData;
	}

	@Override
	public IPlayData getPlayData() {
		return data;
	}
}
