/*
 * Single-method contract for loading an image, told whether it is shown flipped.
 */
package info.zalvirex.ss.presentation.device.events;

public interface IAnimateLauncher {
  void loadImage(boolean isFlipped);
}
