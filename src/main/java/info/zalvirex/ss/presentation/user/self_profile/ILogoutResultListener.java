package info.zalvirex.ss.presentation.user.self_profile;

/**
 * Интерфейс обратной связи с фрагментом подтверждения выхода.
 */
public interface ILogoutResultListener {

  /**
   * Вызывается при подтверждении выхода
   */
  void acceptLogout(boolean isOtt);
}
