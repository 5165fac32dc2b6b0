/*
 * Adds four launch-screen callbacks on top of the messaging and keyboard methods inherited from
 * IView.
 */
package info.zalvirex.ss.presentation.launch;

import info.zalvirex.ss.presentation.common.IView;

public interface ILaunchView extends IView {

  void finish();

  void showCurrentState(int state);

  void setLoadingProgress(int percent);

  void hideFakeLoading();
}
