package info.zalvirex.ss.presentation.auth.v1;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

/**
 * The v1 final step, known to the auth component; no screen opens it.
 */
public class AuthFinishFragment extends Fragment {

    @Inject
    AuthFinishPresenter presenter;
}
