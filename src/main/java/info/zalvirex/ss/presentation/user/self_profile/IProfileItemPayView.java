package info.zalvirex.ss.presentation.user.self_profile;

import android.view.View;

import info.zalvirex.ss.domain.model.data.ProfilePayItem;

/** Интерфейс для представления элемента платёжного списка профиля пользователя */
public interface IProfileItemPayView {

  /**
   * Привязка данных к виду
   *
   * @param item объект, который хранит данные пользователя
   */
  void bind(ProfilePayItem item, View.OnClickListener clickListener);
}
