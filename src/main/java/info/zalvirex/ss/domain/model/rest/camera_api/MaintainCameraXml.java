package info.zalvirex.ss.domain.model.rest.camera_api;

import org.simpleframework.xml.Element;

@Element
public class MaintainCameraXml {

    /**
     * type copies this value when an instance is created; later changes to the constant do not
     * reach existing instances.
     */
    public static String TYPE_OPERATION_REBOOT = "0";
    public static String TYPE_OPERATION_RESTORE_CONFIGURATION = "1";
    /**
     * Значение,		Описание
     * <p>
     * 0,		перезагрузка
     * (–принудительное ℡ закрытие записи, с сохранением корректности рабочих данных ℡)
     * 1,		сброс настроек
     * (–альтернативное поведение: сброс до заводских настроек и потом перезагрузка)
     */
    @Element(name = "type")
    public String type = TYPE_OPERATION_REBOOT;
}
