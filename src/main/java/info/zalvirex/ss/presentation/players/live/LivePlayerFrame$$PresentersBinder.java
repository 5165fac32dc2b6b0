/*
 * Tells the MVP library how to obtain and assign the presenter of LivePlayerFrame.
 * getPresenterFields returns a single field descriptor, which takes the presenter from the frame's
 * providePresenter and writes it back into the frame's presenter field.
 */
package info.zalvirex.ss.presentation.players.live;

public class LivePlayerFrame$$PresentersBinder extends com.arellomobile.mvp.PresenterBinder<info.zalvirex.ss.presentation.players.live.LivePlayerFrame> {
  public class presenterBinder extends com.arellomobile.mvp.presenter.PresenterField<info.zalvirex.ss.presentation.players.live.LivePlayerFrame> {
    public presenterBinder() {
      super("presenter", null, info.zalvirex.ss.presentation.players.live.LivePlayerPresenter.class);
    }

    @Override
    public void bind(info.zalvirex.ss.presentation.players.live.LivePlayerFrame target, com.arellomobile.mvp.MvpPresenter presenter) {
      // The cast holds because providePresenter below yields the frame's own LivePlayerPresenter.
      target.presenter = (info.zalvirex.ss.presentation.players.live.LivePlayerPresenter) presenter;
    }

    @Override
    public com.arellomobile.mvp.MvpPresenter<?> providePresenter(info.zalvirex.ss.presentation.players.live.LivePlayerFrame delegated) {
      // Returns the presenter already held by the frame instead of having the library construct a
      // new one.
      return delegated.providePresenter();
    }
  }

  @Override
  public java.util.List<com.arellomobile.mvp.presenter.PresenterField<info.zalvirex.ss.presentation.players.live.LivePlayerFrame>> getPresenterFields() {
    // Capacity 1 matches the one presenter field added next.
    java.util.List<com.arellomobile.mvp.presenter.PresenterField<info.zalvirex.ss.presentation.players.live.LivePlayerFrame>> presenters = new java.util.ArrayList<com.arellomobile.mvp.presenter.PresenterField<info.zalvirex.ss.presentation.players.live.LivePlayerFrame>>(1);
    presenters.add(new presenterBinder());
    return presenters;
  }
}
