package info.zalvirex.ss.domain.model.rest.camera_api;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * атрибуты, указывающие какие группы/операции доступны пользователю;
 * задается числом от -1 до 0xFFFFFFFF. -1 значит доступ ко всему
 */
@Root(name = "permit")
public class PermitCameraXml {

    /**
     * список через запятую(0 нет, 1 да)
     *[playback],[real],[ptz],[io],[playrecord],[switch],[reserve],[reserve]
     */
    @Element(name = "operation")
    public String operation = "-1";

    /**
     * прелыдущее предложение, но для конфига:
     * [sysinfo],[sysset],[ptzset],[hwinfo],[hwset],[imgset],[netset],[chset]
     */
    @Element(name = "config")
    public String config = "-1";
}
