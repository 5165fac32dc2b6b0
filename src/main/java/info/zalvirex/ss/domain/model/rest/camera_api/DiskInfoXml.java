/*
 * Simple XML mapping of a camera's diskinfo reply: a status code, size and free values kept as
 * strings, and an optional path and device name. The constants name the known status codes, and
 * isFounded checks only for the not-found code.
 */
package info.zalvirex.ss.domain.model.rest.camera_api;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "diskinfo")
public class DiskInfoXml {

    @Element(name = "status")
    public String status;
    /**
     * устройства нет
     */
    public static final String STATUS_NOT_FOUND = "0";

    /**
     * не смонтировано
     */
    public static final String STATUS_NOT_MOUNTED = "1";

    /**
     * нет памяти
     */
    public static final String STATUS_FULL_MEMORY = "7";
    /**
     * цел
     */
    public static final String STATUS_OK = "3";

    /**
     * ошибка записи и чтения
     */
    public static final String STATUS_ERROR_WRITE_READ = "11";

    /**
     * ошибка нет памяти + ошибка записи и чтения
     */
    public static final String STATUS_FULL_MEMORY_ERROR_WRITE_READ = "15";

    @Element(name = "size")
    public String size;

    @Element(name = "free")
    public String free;

    @Element(name = "path", required = false)
    public String path;

    @Element(name = "devname", required = false)
    public String devname;

    public boolean isFounded() {
        // A null status counts as not found, and every other code counts as found, including error
        // codes: "7" (full) or "11" returns true, while "0" returns false.
        return status != null && !status.equals(STATUS_NOT_FOUND);
    }
}
