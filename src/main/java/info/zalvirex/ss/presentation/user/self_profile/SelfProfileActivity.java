/*
 * Hosts the user's own profile screen. On a fresh start it places a SelfProfileFragment into the
 * container, and it tracks an edit mode set through setActionModeState. Edit mode changes the
 * toolbar title and swaps the back arrow for a close icon. Pressing back in edit mode discards the
 * fragment's changes and returns to view mode instead of closing the screen.
 */
package info.zalvirex.ss.presentation.user.self_profile;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.common.AActivityForResult;
import info.zalvirex.ss.presentation.common.IEditableView;
import info.zalvirex.ss.presentation.common.Layout;

/** Активити с информацией о пользователе */
@Layout(R.layout.activity_self_profile_user)
public class SelfProfileActivity extends AActivityForResult implements IEditableView {

  /**
   * Поле, которое указывает, находимся ли мы в состоянии редактирования. В зависимости от этого
   * указываем тулбару, что показывать - кнопку-стрелку "Назад" или кнопку-крестик
   */
  protected boolean actionModeEnabled;

  /**
   * This is assigned only by showProfileFragment, so after the activity is recreated from saved
   * state it stays null while the restored fragment exists.
   */
  private SelfProfileFragment profileFragment;

  @Override
  public void inject() {
    /*Ничего не инжектим*/
  }

  @Override
  public void initPresenter() {
    /*Презентер не используется*/
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    showBackArrowInToolBar(true);
    // This is skipped on recreation because the fragment manager restores the existing fragment,
    // and replacing it would put in a new instance.
    if (savedInstanceState == null) showProfileFragment();
  }

  @Override
  public void setActionModeState(boolean state) {

    // A repeated call with the same state does nothing, so the toolbar changes only on a real
    // transition.
    if (this.actionModeEnabled == state) return;

    this.actionModeEnabled = state;
    setToolbarTitle(actionModeEnabled ? R.string.title_screen_edit : R.string.menu_main_screen_profile);

    // включен режим редактирования? Поменяем картинку в тулбаре
    int iconDrawableId =
        actionModeEnabled ? R.drawable.ic_close_24dp : R.drawable.ic_arrow_back_24dp;

    if (getSupportActionBar() != null)
      getSupportActionBar().setHomeAsUpIndicator(iconDrawableId);

    showBackArrowInToolBar(true);
  }

  /** Показывает фрагмент с данными пользователя */
  private void showProfileFragment() {
    if (profileFragment == null) profileFragment = SelfProfileFragment.newInstance();

    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(com.rallerel.eac.calendarview.R.id.container, profileFragment);
    transaction.commit();
  }

  @Override
  public void onBackPressed() {

    if (actionModeEnabled) {

      cancelChanges();
      setActionModeState(false);

      return;
    }

    finish();
  }

  private void cancelChanges() {
    // The fragment is looked up by container id rather than through profileFragment, which is null
    // after recreation.
    Fragment fr = getSupportFragmentManager().findFragmentById(com.rallerel.eac.calendarview.R.id.container);
    if (fr instanceof SelfProfileFragment)
      ((SelfProfileFragment) fr).cancelChanges();
  }
}
