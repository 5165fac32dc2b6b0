/*
 * Realm-persisted record of one camera being set up, keyed by its serial number. It holds network
 * addresses, login and FTP credentials, stream URLs, Wi-Fi details, a step counter and a log. Its
 * six stateConfigured fields keep per-stage statuses as ints from
 * StatusSetupOperationView.ViewType.toInt(), and all of them start at STATUS_AWAIT, so callers
 * read and write them through the plain int accessors and compare against that enum's codes. Apart
 * from setLogs, which accumulates text, every accessor just reads or replaces one field.
 */
package info.zalvirex.ss.domain.model.realm;

import info.zalvirex.ss.presentation.device.setup.StatusSetupOperationView;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CameraInfoRealm extends RealmObject {

    /**
     * Realm primary key: no two stored cameras may share a serialNumber. A new object has it null
     * until setSerialNumber is called.
     */
    @PrimaryKey
    private String serialNumber;

    private String ipAddress;

    private String userName;
    private String password;

    private String ftpLogin;
    private String ftpPassword;
    private String port;
    /**
     * Kept as a String like port, so no numeric range is checked here.
     */
    private String rstpPort;
    private String streamUrl;
    private String rtmpUrl;
    private String wifiPassword;
    private String ssid;
    /**
     * Starts at 0 and changes only through setCurrentStep; nothing in this class bounds it.
     */
    private int currentStep;

    /**
     * Each of these six holds the int from ViewType.toInt() rather than the enum itself, so
     * readers convert the codes themselves. The setters accept any int without checking it.
     */
    private int stateConfiguredSerial;
    private int stateConfiguredStorage;
    private int stateConfiguredPassword;
    private int stateConfiguredFtp;
    private int stateConfiguredParamCam;
    private int stateConfiguredOnline;

    private String idDevice;

    /**
     * Grows by concatenation through setLogs and stays null until the first call.
     */
    private String logs;

    /**
     * Objects made with new start with login and password both "admin", step 0, and every stage
     * status at STATUS_AWAIT; the other strings stay null.
     */
    public CameraInfoRealm() {
        this.userName = "admin";
        this.password = "admin";
        this.currentStep = 0;
        this.stateConfiguredSerial = StatusSetupOperationView.ViewType.STATUS_AWAIT.toInt();
        this.stateConfiguredStorage = StatusSetupOperationView.ViewType.STATUS_AWAIT.toInt();
        this.stateConfiguredPassword = StatusSetupOperationView.ViewType.STATUS_AWAIT.toInt();
        this.stateConfiguredFtp = StatusSetupOperationView.ViewType.STATUS_AWAIT.toInt();
        this.stateConfiguredParamCam = StatusSetupOperationView.ViewType.STATUS_AWAIT.toInt();
        this.stateConfiguredOnline = StatusSetupOperationView.ViewType.STATUS_AWAIT.toInt();
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFtpLogin() {
        return ftpLogin;
    }

    public void setFtpLogin(String ftpLogin) {
        this.ftpLogin = ftpLogin;
    }

    public String getFtpPassword() {
        return ftpPassword;
    }

    public void setFtpPassword(String ftpPassword) {
        this.ftpPassword = ftpPassword;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getRstpPort() {
        return rstpPort;
    }

    public void setRstpPort(String rstpPort) {
        this.rstpPort = rstpPort;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getWifiPassword() {
        return wifiPassword;
    }

    public void setWifiPassword(String wifiPassword) {
        this.wifiPassword = wifiPassword;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }

    public int getStateConfiguredSerial() {
        return stateConfiguredSerial;
    }

    public void setStateConfiguredSerial(int stateConfiguredSerial) {
        this.stateConfiguredSerial = stateConfiguredSerial;
    }

    public int getStateConfiguredStorage() {
        return stateConfiguredStorage;
    }

    public void setStateConfiguredStorage(int stateConfiguredStorage) {
        this.stateConfiguredStorage = stateConfiguredStorage;
    }

    public int getStateConfiguredPassword() {
        return stateConfiguredPassword;
    }

    public void setStateConfiguredPassword(int stateConfiguredPassword) {
        this.stateConfiguredPassword = stateConfiguredPassword;
    }

    public int getStateConfiguredFtp() {
        return stateConfiguredFtp;
    }

    public void setStateConfiguredFtp(int stateConfiguredFtp) {
        this.stateConfiguredFtp = stateConfiguredFtp;
    }

    public int getStateConfiguredParamCam() {
        return stateConfiguredParamCam;
    }

    public void setStateConfiguredParamCam(int stateConfiguredParamCam) {
        this.stateConfiguredParamCam = stateConfiguredParamCam;
    }

    public int getStateConfiguredOnline() {
        return stateConfiguredOnline;
    }

    public void setStateConfiguredOnline(int stateConfiguredOnline) {
        this.stateConfiguredOnline = stateConfiguredOnline;
    }

    public String getIdDevice() {
        return idDevice;
    }

    public void setIdDevice(String idDevice) {
        this.idDevice = idDevice;
    }


    public String getLogs() {
        return logs;
    }

    // Appends to the stored log rather than replacing it.
    public void setLogs(String log) {
        // The first call stores log as given, and later calls join with no separator, so
        // setLogs("a") then setLogs("b") leaves "ab". Callers that want line breaks must include
        // them in log.
        this.logs = getLogs() == null ? log : getLogs() + log;
    }
}
