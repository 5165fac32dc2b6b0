/*
 * Holds fixed Russian text labels for analytics: StatNames.Event gives the names of user and
 * system actions, and StatNames.Attr gives the keys for values attached to those actions. Both
 * sets are const vals inside companion objects, so callers read them statically, for example
 * StatNames.Event.AUTH_SCREEN_OPENED, without creating an instance, and no state is kept or
 * changed. Event names mostly follow a dotted "section. step. action" pattern, so the entries of
 * one flow share a leading prefix. Const values are inlined at each use site at compile time, so a
 * changed string only reaches callers once they are recompiled.
 */
package info.zalvirex.ss.domain.statistic

/**
 * StatNames has no members of its own; it only scopes the two nested classes, which are static
 * nested classes, so neither needs or holds a StatNames instance.
 */
class StatNames {
    /**
     * Event holds the action names; the banner comments name each screen, and most strings repeat
     * that screen as their first dotted segment, for example "Авторизация." for the sign-in block.
     */
    class Event {
        /**
         * Kotlin allows const val only at top level or in an object or companion object; keeping
         * the names in this companion lets callers write StatNames.Event.NAME with no Event
         * instance.
         */
        companion object {

            //======================================================================================
            //  авторизация
            //======================================================================================
            //  форма с вводом номера
            const val AUTH_SCREEN_OPENED = "Авторизация. Форма"
            //  заявка на ДС
            const val AUTH_SCREEN_SIGNIN_REQUEST_CALL = "Форма отправки заявки на ДС. Отправить.Нажал"
            /**
             * This name marks the press on the sign-in form that opens the request, while
             * AUTH_SCREEN_SIGNIN_REQUEST_CALL above marks the send button on the request form
             * itself; their strings begin with different sections, "Авторизация." and "Форма
             * отправки заявки на ДС.".
             */
            const val AUTH_SCREEN_SIGNIN_REQUEST_CALL_START = "Авторизация. Заявка на ДС. Нажал"
            /**
             * This string ends with a period after "Нажал", which is part of the value, so any
             * text compared against it must include that period.
             */
            const val AUTH_SCREEN_SIGNIN_CLICKED = "Авторизация. Вход. Нажал."
            //  кнопка в демо-режим
            const val AUTH_SCREEN_SIGNIN_DEMO_MODE_ENABLED = "Авторизация. Демо режим. Нажал"
            //  подтверждение номера. кнока "далее"
            const val AUTH_SCREEN_SIGNIN_NEXT = "Авторизация. Подтверждение номера. Далее"
            //  подтверждение номера. кнока "прислать еще раз"
            const val AUTH_SCREEN_SIGNIN_REPEAT_PASSWORD = "Авторизация. Подтверждение номера. Выслать ещё раз"
            //  подтверждение номера. кнопку "Назад"
            const val AUTH_SCREEN_SIGNIN_BACKPRESSSED = "Авторизация. Подтверждение номера. Назад"


            //======================================================================================
            //  форма регистрации по гео
            //======================================================================================
            //  зашли на форму, если недостаточно прав
            const val LAUNCH_SCREEN_SHOW_NEED_PERMISSIONS = "Критичные разрешения. Форма"
            /**
             * LAUNCH_SCREEN_SEND_LOCATION starts with "Координаты." rather than the "Критичные
             * разрешения." prefix of the form event above, so the two do not share a prefix even
             * though they sit in the same block.
             */
            const val LAUNCH_SCREEN_SEND_LOCATION = "Координаты. Отправка"

            //======================================================================================
            //  online экран
            //======================================================================================

            // поиск и настройка камеры
            //  вошли на форму
            const val CREATE_AND_SETUP_CAMERA_START = "Установка камеры. Начало"
            //  выбор типа камеры
            const val CREATE_AND_SETUP_CAMERA_CHOICE_TYPE_CAMERA = "Установка камеры. Выбран тип камеры"
            //  приложение нашло камеру (IP)
            const val CREATE_AND_SETUP_CAMERA_FOUND_CAMERA_BY_IP = "Установка камеры. Поиск. IP"
            //  получили серийный номер с камеры
            const val CREATE_AND_SETUP_CAMERA_FOUND_CAMERA_GET_SERIAL = "Установка камеры. Поиск. Серийник"
            //  настройка Wi-Fi камеры
            //      сообщение внутри обработчика о показе экрана
            const val CREATE_AND_SETUP_CAMERA_WIFI_OPENED = "Установка камеры. Wi-Fi. Форма"

            //      отправка запроса (ssid, password) на камеру
            const val CREATE_AND_SETUP_CAMERA_WIFI_SEND_REQUEST = "Установка камеры. Wi-Fi. Запрос"
            //      ответ (успешно/ошибка) с камеры
            const val CREATE_AND_SETUP_CAMERA_WIFI_RESPONSE = "Установка камеры. Wi-FI. Ответ"
            //  завершение установки камеры
            const val CREATE_AND_SETUP_CAMERA_COMPLETE_SCREEN = "Установка камеры. Завершение"
            /**
             * This name and the next cover two outcomes of camera setup outside the Wi-Fi steps:
             * stream configuration finishing and the IP scan returning results; both keep the
             * block's "Установка камеры." prefix.
             */
            const val CREATE_AND_SETUP_CAMERA_CONFIGURATION_STREAM_COMPLETED = "Установка камеры. Настройки выполнены"
            /**
             * The string "Установка камеры. Поиск. Найдены IP" differs from FOUND_CAMERA_BY_IP's
             * "Установка камеры. Поиск. IP" only by the extra "Найдены" segment, so the two stay
             * distinct while sharing the "Поиск." step.
             */
            const val CREATE_AND_SETUP_CAMERA_FOUND_IPS = "Установка камеры. Поиск. Найдены IP"
            //  ошибка установки камеры
            const val CREATE_AND_SETUP_CAMERA_ERROR = "Установка камеры. Ошибка"

            //======================================================================================
            //  самодиагностика
            //======================================================================================
            const val AUTO_DIAGNOSTIC_START_SINGLE = "Самодиагностика. Начало. Одна камера"
            /**
             * Each self-diagnosis start comes as a pair, the plain start and a "Пропустить"
             * variant one segment longer; the single-camera and multi-camera pairs differ only in
             * "Одна камера" versus "Несколько камер".
             */
            const val AUTO_DIAGNOSTIC_START_SINGLE_SKIP = "Самодиагностика. Начало. Одна камера. Пропустить"
            const val AUTO_DIAGNOSTIC_START_MULTIPLE = "Самодиагностика. Начало. Несколько камер"
            const val AUTO_DIAGNOSTIC_START_MULTIPLE_SKIP = "Самодиагностика. Начало. Несколько камер. Пропустить"
            /**
             * The FOUNDED names here repeat the endings of CREATE_AND_SETUP_CAMERA_FOUND_IPS and
             * FOUND_CAMERA_BY_IP with "Самодиагностика." in place of "Установка камеры.", so the
             * same search step reads differently in each flow.
             */
            const val AUTO_DIAGNOSTIC_FOUNDED_IPS = "Самодиагностика. Поиск. Найдены IP"
            const val AUTO_DIAGNOSTIC_FOUNDED_CAMERA_BY_IP = "Самодиагностика. Поиск. IP"
            /**
             * Configuration completed and error close this part of the block with the same
             * endings, "Настройки выполнены" and "Ошибка", as the camera setup names.
             */
            const val AUTO_DIAGNOSTIC_CONFIGURATION_STREAM_COMPLETED = "Самодиагностика. Настройки выполнены"
            /**
             * AUTO_DIAGNOSTIC_ERROR is a prefix of AUTO_DIAGNOSTIC_AFTER_FAILED_SEARCH_ERROR's
             * string up to "Самодиагностика.", so a match on that first segment covers both
             * errors.
             */
            const val AUTO_DIAGNOSTIC_ERROR = "Самодиагностика. Ошибка"

            //  установка камеры после неудачного поиска
            const val AUTO_DIAGNOSTIC_AFTER_FAILED_SEARCH_START = "Самодиагностика. Установка. Начало"
            /**
             * The after-failed-search names nest one level deeper as "Самодиагностика. Установка.
             * ...", and each repeats a camera setup step: IP search, serial, Wi-Fi form, request,
             * response, completion and configuration.
             */
            const val AUTO_DIAGNOSTIC_AFTER_FAILED_SEARCH_FOUNDED_IPS = "Самодиагностика. Установка. Поиск. Найдены IP"
            /**
             * "Самодиагностика. Установка. Поиск. IP" is one segment longer than
             * AUTO_DIAGNOSTIC_FOUNDED_CAMERA_BY_IP's "Самодиагностика. Поиск. IP", so the plain
             * and nested searches stay distinct.
             */
            const val AUTO_DIAGNOSTIC_AFTER_FAILED_SEARCH_FOUNDED_CAMERA_BY_IP = "Самодиагностика. Установка. Поиск. IP"
            /**
             * The serial step appears here and in the camera setup block, but the plain
             * self-diagnosis names above have no serial entry.
             */
            const val AUTO_DIAGNOSTIC_AFTER_FAILED_SEARCH_FOUNDED_CAMERA_SERIAL = "Самодиагностика. Установка. Поиск. Серийник"
            const val AUTO_DIAGNOSTIC_AFTER_FAILED_SEARCH_SETUP_WIFI_OPENED = "Самодиагностика. Установка. Wi-Fi. Форма"
            /**
             * These strings end with just "Запрос" and "Ответ"; the "TO_CAMERA" and "FROM_CAMERA"
             * parts of the constant names do not appear in the text.
             */
            const val AUTO_DIAGNOSTIC_AFTER_FAILED_SEARCH_SETUP_WIFI_SEND_REQUEST_TO_CAMERA = "Самодиагностика. Установка. Wi-Fi. Запрос"
            const val AUTO_DIAGNOSTIC_AFTER_FAILED_SEARCH_SETUP_WIFI_RESPONSE_FROM_CAMERA = "Самодиагностика. Установка. Wi-Fi. Ответ"
            /**
             * Here the Wi-Fi step has its own "Завершение" segment, while camera setup records
             * completion as "Установка камеры. Завершение" without a Wi-Fi segment.
             */
            const val AUTO_DIAGNOSTIC_AFTER_FAILED_SEARCH_SETUP_WIFI_COMPLETE_SCREEN = "Самодиагностика. Установка. Wi-Fi. Завершение"
            /**
             * This string ends with "Настройки выполнены", like
             * CREATE_AND_SETUP_CAMERA_CONFIGURATION_STREAM_COMPLETED, and only the leading
             * "Самодиагностика. Установка." tells the two apart.
             */
            const val AUTO_DIAGNOSTIC_AFTER_FAILED_SEARCH_CONFIGURATION_STREAM_COMPLETED = "Самодиагностика. Установка. Настройки выполнены"
            const val AUTO_DIAGNOSTIC_AFTER_FAILED_SEARCH_ERROR = "Самодиагностика. Установка. Ошибка"


            //======================================================================================
            //  форма настройки Wi-FI
            //======================================================================================
            //  вызов формы, по нажатию на кнопку "настроить Wi-FI"
            const val SETUP_WIFI_OPENED = "Настройка Wi-FI. Форма"
            //  успешное завершение формы
            const val SETUP_WIFI_COMPLETE_SCREEN = "Настройка Wi-FI. Завершение"
            // ошибка
            const val SETUP_WIFI_ERROR = "Настройка Wi-FI. Ошибка"
            //  поиск камеры
            const val SETUP_WIFI_STEP_SEARCH_CAMERA = "Настройка Wi-FI. Поиск камеры"
            //  запрос к камере
            const val SETUP_WIFI_SEND_REQUEST_TO_CAMERA = "Настройка Wi-FI. Запрос"
            //  ответ от камеры
            const val SETUP_WIFI_RESPONSE_FROM_CAMERA = "Настройка Wi-FI. Ответ"
            /**
             * SETUP_WIFI_START is declared after the response name, and declaration order has no
             * effect on the values; this block spells "Wi-FI" with a capital I, unlike "Wi-Fi" in
             * most camera setup names, so the two flows' texts differ by case.
             */
            const val SETUP_WIFI_START = "Настройка Wi-FI. Начало"

            //======================================================================================
            //  online экран с плеером
            //======================================================================================
            //  вызов формы экрана
            const val ONLINE_SCREEN_WITH_PLAYER_OPENED = "Онлайн. Форма"

            //  нажатие на кнопку "Смена камеры"
            const val ONLINE_SCREEN_WITH_PLAYER_CHANGE_CAMERA = "Онлайн. Смена камеры"

            //  запрос на получение ссылки ля стрима
            const val ONLINE_SCREEN_WITH_PLAYER_REQUEST_LIVE = "Онлайн. Плеер. Запрос"
            //  получение ссылки для стрима
            const val ONLINE_SCREEN_WITH_PLAYER_RESPONSE_LIVE = "Онлайн. Плеер. Ответ"

            //  кнопка во весь экран
            const val ONLINE_SCREEN_WITH_PLAYER_FULL_SCREEN = "Онлайн. Плеер. Во весь экран"

            //  нажатие на кнопку "Добавить пользователя"
            const val ONLINE_SCREEN_WITH_PLAYER_USERS_INVITE_NEW = "Кнопка \"Добавить пользователя\""
            //  отмена добавления пользователя
            const val ONLINE_SCREEN_WITH_PLAYER_USERS_INVITE_NEW_CANCELED = "Онлайн. Пользователи. Добавить пользователя. Отмена"
            //  Клик по кнока "Ок"
            const val ONLINE_SCREEN_WITH_PLAYER_USERS_INVITE_NEW_OK = "Онлайн. Пользователи. Добавить пользователя. Отправить приглашение"



            //======================================================================================
            //  настройки
            //======================================================================================
            //  открытие настроек
            const val SETTINGS_SCREEN_OPENED = "Настройки. Нажал"
            //  экран настроек. Применимо к каждоый камере в спиискай камер
            //  кнопка "Удалить камеру"
            const val SETTINGS_CAMERA_SCREEN_DELETE_CAMERA = "Настройка камеры. Удалить камеру"
            //  выбор своего местоположения
            const val SETTINGS_SCREEN_HOME_LOCATION = "Настройки. Местоположение дома. Нажал"
            /**
             * The home location step has four names: the opening press above and three outcomes,
             * choosing one's own location, confirming or cancelling, all under "Настройки.
             * Местоположение дома.".
             */
            const val SETTINGS_SCREEN_HOME_LOCATION_MY_LOCATION = "Настройки. Местоположение дома. Моё местоположение"
            const val SETTINGS_SCREEN_HOME_LOCATION_COMPLETE = "Настройки. Местоположение дома. Готово"
            const val SETTINGS_SCREEN_HOME_LOCATION_CANCELD = "Настройки. Местоположение дома. Отмена"


            //  кнпока "Уведомления о движении"
            const val SETTINGS_SCREEN_NOTIFICATION_MODTION_ENABLED = "Настройки. Уведомления о движении. Включен"
            /**
             * The motion notification toggle uses separate names for on and off, not one name with
             * a value; the state lives only in the last segment, "Включен" or "Выключен".
             */
            const val SETTINGS_SCREEN_NOTIFICATION_MODTION_DISABLED = "Настройки. Уведомления о движении. Выключен"

            /**
             * This string ends with a period after "Нажал" and nests under "Мои камеры", a section
             * that no other name here uses.
             */
            const val SETTINGS_ADD_NEW_CAMERA = "Настройки. Мои камеры. Добавить камеру. Нажал."

            //  кнпока "найтройка WI-FI на камере
            const val SETTINGS_CAMERA_SCREEN_CONFIGURATION_WIFI = "Настройки камеры. Настроить Wi-Fi на камере"
            //  кнопка "Детекция движения"
            const val SETTINGS_CAMERA_SCREEN_MOTION_DETECTION_ENABLED= "Настройки камеры. Детекция движения. Включен"
            /**
             * Like the notification toggle, camera motion detection has separate enabled and
             * disabled names, and CHANGE_MODE below is a third name; Attr has a
             * MOTION_DETECTION_TIYPE label for a mode value.
             */
            const val SETTINGS_CAMERA_SCREEN_MOTION_DETECTION_DISABLED = "Настройки камеры. Детекция движения. Выключен"

            /**
             * Changing the mode has its own name rather than reusing the enabled or disabled name,
             * so a mode change with detection left on still gets a separate record.
             */
            const val SETTINGS_CAMERA_SCREEN_MOTION_DETECTION_CHANGE_MODE= "Настройки камеры. Детекция движения. Смена режима"

            //  кнопка "Авто диагностика камеры"
            const val SETTINGS_CAMERA_SCREEN_AUTO_DIAGNOSTIC = "Настройки камеры. Диагностика камеры"
            //  кнопка техническая поддержка
            const val SETTINGS_SCREEN_SUPPORT_SEND = "Настройки. Сообщить о проблеме. Нажал"

            //======================================================================================
            //  Вводный тур
            //======================================================================================
            const val INTRO_COMPLETE = "Вводный тур. Просмотрено"

            //  список разрешений на применение
            const val INTRO_ENABLED_LOCATION = "Вводный тур. Разрешил доступ к геолокации."
            /**
             * Each intro permission has its own name, and both strings end with a period, while
             * INTRO_COMPLETE above does not.
             */
            const val INTRO_ENABLED_NOTIFICATION = "Вводный тур. Разрешил отправку уведомлений."

            //======================================================================================
            //  экран списка камер
            //======================================================================================


            //  кнпока "переименовать камеру"
            const val SETTINGS_CAMERA_SCREEN_NAME_EDIT_MODE = "Настройки камеры. Имя. Редактировать"
            /**
             * Renaming a camera has three names: edit mode, confirm with "ОК" and cancel; they sit
             * under the camera list banner but start with "Настройки камеры.", and Attr holds
             * DEVICE_NAME_PREVIOUS and DEVICE_NAME_NEW labels for the two names.
             */
            const val SETTINGS_CAMERA_SCREEN_NAME_CONFIRMED = "Настройки камеры. Имя. ОК"
            /**
             * The cancel string differs from the confirm string only in its last segment, "Отмена"
             * versus "ОК".
             */
            const val SETTINGS_CAMERA_SCREEN_NAME_CANCELED_CHANGES = "Настройки камеры. Имя. Отмена"






            //======================================================================================
            //  экран списка пользователей
            //======================================================================================
            //  вызова формы списка ползователей
            const val USERS_LIST_SCREEN_OPENED = "Онлайн. Пользователь. Выбрал"

            //  удаление пользователя из списка
            const val USERS_LIST_SCREEN_DELETE_USER = "Профиль пользователя. Удалить"

            //======================================================================================
            //  Запуск приложения
            //======================================================================================
            const val LAUNCH_SCREEN_SATRT_APP = "Запуск приложения"

            //======================================================================================
            //  Пуши
            //======================================================================================
            //  пуши. получение пуша
            const val PUSH_NOTIFICATIONS_RECIEVED = "Пуш. Получен"
            //  пуши. открытие пуша пользователем
            const val PUSH_NOTIFICATIONS_OPENED = "Пуш. Открыт"

            //  пуш. запрос на сервер для присвоения координат
            const val PUSH_NOTIFICATIONS_GEOLOCATION_REQUEST = "Пуш. Координаты. Запрос"
            /**
             * The geolocation request and response share "Пуш. Координаты." and differ in the last
             * word; the plain push names above cover receipt and opening.
             */
            const val PUSH_NOTIFICATIONS_GEOLOCATION_RESPONSE = "Пуш. Координаты. Ответ"


            //======================================================================================
            //  Оценка приложения
            //======================================================================================
            //  кнока "Отправить" на применение оценки
            const val SCORE_APP_SEND = "Попап. Нажал \"Отправить\""


            //======================================================================================
            //  профиль пользователя
            //======================================================================================

            //  выход из профиля
            const val SELF_USER_PROFILE_SCREEN_LOGOUT = "Мой профиль. Выход из профиля"
            //  изменение имени
            const val SELF_USER_PROFILE_SCREEN_NAME_EDIT_MODE = "Мой профиль. Имя. Редактировать"
            /**
             * The profile name edit repeats the camera rename shape: edit, cancel, confirm; cancel
             * is declared before confirm here, which does not matter because each const is
             * independent.
             */
            const val SELF_USER_PROFILE_SCREEN_NAME_CANCELED_CHANGES = "Мой профиль. Имя. Отмена"
            const val SELF_USER_PROFILE_SCREEN_NAME_CONFIRMED = "Мой профиль. Имя. ОК"
            //  открытие профиля
            const val SELF_USER_PROFILE_SCREEN_OPENED = "Мой профиль. Форма"
            //  изменение аватара
            const val SELF_USER_PROFILE_SCREEN_AVATAR_CHANGE = "Мой профиль. Ава. Изменить"

            /**
             * After AVATAR_CHANGE come three follow-up steps, taking a photo, picking from the
             * gallery and cropping, each one segment past "Мой профиль. Ава.".
             */
            const val SELF_USER_PROFILE_SCREEN_AVATAR_MAKE_PHOTO = "Мой профиль. Ава. Сделать фото"
            const val SELF_USER_PROFILE_SCREEN_AVATAR_CHOOSE_FROM_GALLARY = "Мой профиль. Ава. Выбрать из галереи"
            const val SELF_USER_PROFILE_SCREEN_AVATAR_CUT = "Мой профиль. Ава. Обрезать"

            //  окно оплаты для техподдержки
            const val SELF_USER_PROFILE_SCREEN_PAY_ZALVIREX = "Мой профиль. Оплата. Техподдержка"
            /**
             * Both share "Мой профиль. Оплата." with SELF_USER_PROFILE_SCREEN_PAY_ZALVIREX, and
             * only the last word separates the three.
             */
            const val SELF_USER_PROFILE_SCREEN_PAY_OTHER_WAYS = "Мой профиль. Оплата. Другие"
            /**
             * The refresh label is the third payment entry; its last word, "Обновить", separates
             * it from the other two.
             */
            const val SELF_USER_PROFILE_SCREEN_PAY_STATUS_REFRESH = "Мой профиль. Оплата. Обновить"

            //======================================================================================
            //  события
            //======================================================================================
            //  открывает окно
            const val EVENTS_SCREEN_OPENED = "События. Форма"
            //  запрос  к серверу
            const val EVENTS_SCREEN_REQUEST_DATA = "События. Запрос"
            //  ответ от сервера
            const val EVENTS_SCREEN_RESPONSE_DATA = "События. Ответ"
            //  нажатие на фильтр для сортировки по дате
            const val EVENTS_SCREEN_FILTER_BY_DATE = "События. Фильтр по дате"
            //  открытие события в плеере
            const val EVENTS_SCREEN_PLAYER_EVENT_OPENED = "События. Плеер"

            //  удаление события из списка
            const val EVENTS_SCREEN_PLAYER_DELETE_EVENT_FORM = "События. Плеер. Удалить событие"
            /**
             * Deleting one event has three names: the form, cancel ("Отмена") and confirm ("Да");
             * each outcome adds one segment to the form's string.
             */
            const val EVENTS_SCREEN_PLAYER_DELETE_EVENT_CANCELED = "События. Плеер. Удалить событие. Отмена"
            /**
             * Confirm and cancel share the whole prefix "События. Плеер. Удалить событие." and
             * differ only in the final word.
             */
            const val EVENTS_SCREEN_PLAYER_DELETE_EVENT_OK = "События. Плеер. Удалить событие. Да"

            // удалить все события
            const val EVENTS_DELETE_ALL_EVENTS_FORM = "События. Удалить все события"
            /**
             * These two strings have no space after "события.", unlike the single-event pair
             * above, so "События. Удалить все события.Отмена" is not equal to a spaced version;
             * compared text must match exactly.
             */
            const val EVENTS_DELETE_ALL_EVENTS_CANCELED = "События. Удалить все события.Отмена"
            const val EVENTS_DELETE_ALL_EVENTS_OK = "События. Удалить все события.Да"

            //  запрос и ответ на скачивание видео
            const val EVENTS_DOWNLOAD_VIDEO_REQUEST = "События. Плеер. Скачать видео. Запрос"
            /**
             * The download request and response differ only in the last word, "Запрос" or "Ответ",
             * under "События. Плеер. Скачать видео.".
             */
            const val EVENTS_DOWNLOAD_VIDEO_RESPONSE = "События. Плеер. Скачать видео. Ответ"


            //======================================================================================
            //  демо режим
            //======================================================================================
            //  открытие формы демо режима
            const val DEMO_MODE_START = "Демо-режим. Форма"
            //  нажание на кнопку на плеере
            const val DEMO_MODE_PLAYER = "Демо-режим. Плеер"

            //  нажатие на кнопку на событиях
            const val DEMO_MODE_EVENTST = "Демо-режим. События"

            //  нажатие на кнопку на онлайн
            const val DEMO_MODE_ONLINE = "Демо-режим. Онлайн"

            //  нажатие на кнопку на календаре
            const val DEMO_MODE_CALENDAR = "Демо-режим. Календарь"



            //  попап повышения качества. шаг 1
            const val FEEDBACK_DIALOG_STEP_1 = "Попап повышения качества. Шаг 1."


            //  попап повышения качества. шаг 2
            const val FEEDBACK_DIALOG_STEP_2 = "Попап повышения качества. Шаг 2."

            //  попап повышения качества. шаг 3
            const val FEEDBACK_DIALOG_STEP_3 = "Попап повышения качества. Шаг 3."

        }
    }

    /**
     * Attr holds the labels for values sent with events, such as phone number, camera IP or chosen
     * date; like Event, it is only a namespace for consts and holds no data.
     */
    class Attr {
        /**
         * A companion object again, so the labels are read as StatNames.Attr.NAME with no
         * instance.
         */
        companion object {
            /**
             * "User ID" is a different string from USER_ID further down ("ID пользователя"), so
             * the two labels never collide.
             */
            const val USER_ID_APP_METRICA = "User ID"

            //======================================================================================
            //  Авторизация
            //======================================================================================
            const val PHONE_NUMBER = "Номер телефона"
            //  код, введенный с телефона
            const val AUTH_CODE_FROM_SMS = "Код подтверждения"

            //======================================================================================
            //  Error
            //======================================================================================
            //  ошибка
            const val MESSAGE_ERROR = "Ошибка"
            /**
             * GEOLOCATION and GPS sit under the error banner but carry location labels;
             * COORDINATES further down is a separate location label with different text.
             */
            const val GEOLOCATION = "Геолокация"
            /**
             * "GPS" is one of the few fully Latin labels, with "User ID", "SSID", "Serial" and
             * "Wi-Fi"; the rest are in Russian.
             */
            const val GPS = "GPS"

            //======================================================================================
            //  Настройка камеры
            //======================================================================================
            //  код ответа сервера при поиске и регистрации камеры черех бекенд
            const val BACKEND_RESPONSE_CODE = "BE. Код"

            //  ссылка на стрим, полученный от бекенда
            const val BACKEND_RESPONSE_STREAM_URL = "BE. Ссылка "

            //  сообщение ответа
            const val BACKEND_RESPONSE_MESSAGE = "BE. Сообщение"
            //  статус ответа
            const val WIFI_STATUS_CONNECTION_RESPONSE = "Код ответа"

            //  найденые ip
            const val DEVICE_FOUNDED_IPS = "Найденные IP"

            //      название Wi-Fi сети
            const val WIFI_SSID = "SSID"
            //      пароль от Wi-Fi сети
            const val WIFI_PASSWORD = "Пароль"
            //      IP настраеваемой камеры
            const val DEVICE_IP = "IP камеры"

            //      id камеры
            const val DEVICE_ID = "ID камеры"
            //      Серийный номер устройства
            const val DEVICE_SERIAL_NUMBER = "Serial"
            //  ssid сети, которая используется
            const val WiFi = "Wi-Fi"

            //======================================================================================
            //  Детекция движения
            //======================================================================================
            //  режим работы детекции
            const val MOTION_DETECTION_TIYPE = "Режим детекции"


            //  время работы
            const val MOTION_DETECTION_TIME = "Выбранное время"

            //======================================================================================
            //  Уведомления о движении
            //======================================================================================
            const val NOTIFICATIONS = "Уведомления"

            //  время работы уведомлений
            const val NOTIFICATION_TIMEOUT_DISABLED = "Время выключения"

            /**
             * NIGHT_MODE_TIME_TURN_OFF below has the same text, "Время выключения", as
             * NOTIFICATION_TIMEOUT_DISABLED above, so the two constants are equal strings and the
             * label alone cannot tell their values apart.
             */
            const val NIGHT_MODE_TIME_TURN_ON = "Время включения"
            /**
             * Being equal strings, NIGHT_MODE_TIME_TURN_OFF and NOTIFICATION_TIMEOUT_DISABLED
             * compare equal under ==, and as map keys they address the same entry.
             */
            const val NIGHT_MODE_TIME_TURN_OFF = "Время выключения"

            //  тип работы
            const val NOTIFICATION_TIYPE = "Тип пуша"

            //======================================================================================
            //  экран настройкм камеры
            //======================================================================================
            //  изменение имени камеры
            //      актуальное имя камеры
            const val DEVICE_NAME_PREVIOUS = "Старое имя"
            //      новое имя камеры
            const val DEVICE_NAME_NEW = "Новое имя"

            //======================================================================================
            //  Локалиция
            //======================================================================================
            const val COORDINATES = "Координаты"

            //======================================================================================
            //  Поделиться пользователем
            //======================================================================================
            const val USER_INVITED = "Новый юзер"
            /**
             * USER_NAME_PREVIOUS and USER_NAME_NEW have the same text as DEVICE_NAME_PREVIOUS and
             * DEVICE_NAME_NEW ("Старое имя", "Новое имя"), so only the event name says whether a
             * user or a camera was renamed.
             */
            const val USER_NAME_PREVIOUS = "Старое имя"
            const val USER_NAME_NEW = "Новое имя"
            /**
             * USER_ID, "ID пользователя", is separate from both "User ID" at the top of Attr and
             * ID_ABON below.
             */
            const val USER_ID = "ID пользователя"

            //======================================================================================
            // оставление заявки
            //======================================================================================
            const val NUMBER_PHONE = "№ Телефона"
            /**
             * NUMBER_PHONE ("№ Телефона") is not the same string as PHONE_NUMBER ("Номер
             * телефона") in the sign-in block, so the request form and sign-in use different phone
             * labels.
             */
            const val ID_ABON = "ID абонента"

            //======================================================================================
            // события
            //======================================================================================
            const val EVENT_ID = "ID cобытия"

            /**
             * EVENT_STREAM_UTL is the bare word "Ссылка", while BACKEND_RESPONSE_STREAM_URL is
             * "BE. Ссылка " with a trailing space that is part of its value.
             */
            const val EVENT_STREAM_UTL = "Ссылка"

            //======================================================================================
            //  Оценка приложения
            //======================================================================================
            //  какая оценка
            const val SCORE = "Какая оценка"
            //  какой коментарий
            const val SCORE_COMMENT = "Какой комментарий"

            //  фидбек
            //  какой выбран вариант в чек-боксе
            const val FEEDBACK_DIALOG_CHOSEN_OPTIONS = "Какой выбран вариант"

            //  какой выбран ваирнт в чек-боксе. другое
            const val FEEDBACK_DIALOG_OWN_OPTIONS = "Свой вариант"

            //  введенный текст
            const val FEEDBACK_DIALOG_COMMENT = "Какой введен текст в текстовом поле"

            /**
             * These three are fixed option texts for the feedback checklist, not keys like the
             * FEEDBACK_DIALOG labels above; FEEDBACK_DIALOG_OWN_OPTIONS covers a free-text option.
             */
            const val FEEDBACK_DIALOG_CHOSEN_OPTIONS_HOME = "Присмотр за имуществом"
            const val FEEDBACK_DIALOG_CHOSEN_OPTIONS_CHILDREN = "Присмотр за детьми"
            const val FEEDBACK_DIALOG_CHOSEN_OPTIONS_OLD = "Присмотр за пожилыми"

            //======================================================================================
            //  События
            //======================================================================================
            const val EVENT_FILTER_DATA_CHOSEN = "Выбранная дата"
            /**
             * The date filter has two labels, the chosen date and a difference in days; no
             * calculation lives here, only the label texts.
             */
            const val EVENT_FILTER_DIF_BETWEEN_DAYS = "Разница в днях"

            //======================================================================================
            //  уровень расхода батереи
            //======================================================================================
            //  уровень расхода батереи
            const val BATTERY_MODE = "Расход батареи"

            //======================================================================================
            //  интерес пользователя
            //======================================================================================
            const val INTEREST = "Интерес"
        }
    }
}
