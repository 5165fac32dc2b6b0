/*
 * Gson response holding a device's settings as strings: id, FTP login and password, ports, camera
 * password, and RTMP and stream URLs.
 */
package info.zalvirex.ss.domain.model.rest.camera_api;

import com.google.gson.annotations.SerializedName;

public class SettingsCameraResponse {

    /**
     * The JSON id key is read into idDevice.
     */
    @SerializedName("id")
    public String idDevice;

    @SerializedName("ftp_login")
    public String ftpLogin;

    @SerializedName("ftp_password")
    public String ftpPassword;

    @SerializedName("port")
    public String port;

    @SerializedName("rtsp_port")
    public String rstpPort;

    /**
     * The JSON key camera_password is read into password.
     */
    @SerializedName("camera_password")
    public String password;

    @SerializedName("rtmp_url")
    public String rtmpUrl;

    @SerializedName("stream_url")
    public String streamUrl;

}
