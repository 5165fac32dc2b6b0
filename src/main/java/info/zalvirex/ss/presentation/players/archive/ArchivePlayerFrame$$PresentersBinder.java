/*
 * Describes to the MVP library the single presenter field of ArchivePlayerFrame: its name, the
 * presenter class, how to supply an instance and how to store it. providePresenter forwards to the
 * frame's own providePresenter, and bind writes the library's presenter into the frame's field.
 */
package info.zalvirex.ss.presentation.players.archive;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class ArchivePlayerFrame$$PresentersBinder extends PresenterBinder<info.zalvirex.ss.presentation.players.archive.ArchivePlayerFrame> {
    @Override
    public List<PresenterField<ArchivePlayerFrame>> getPresenterFields() {
        List<PresenterField<ArchivePlayerFrame>> presenters = new ArrayList<>(1);

        presenters.add(new presenterBinder());

        return presenters;
    }

    public class presenterBinder extends PresenterField<info.zalvirex.ss.presentation.players.archive.ArchivePlayerFrame> {

        public presenterBinder() {
            super("presenter", null, info.zalvirex.ss.presentation.players.archive.ArchivePlayerPresenter.class);
        }

        @Override
        public void bind(ArchivePlayerFrame view, MvpPresenter presenter) {
            // The cast fails with ClassCastException if the library passes a presenter of another
            // class.
            view.presenter = (ArchivePlayerPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ArchivePlayerFrame view) {
            return view.providePresenter();
        }
    }
}
