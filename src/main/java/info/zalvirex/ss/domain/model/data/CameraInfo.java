/*
 * Holds the settings and progress for setting up one camera: network address, device credentials,
 * FTP and stream parameters, Wi-Fi credentials, a step number and three setup states stored as
 * ints from StatusSetupOperationView.ViewType.toInt(). The constructor puts all three states at
 * STATUS_AWAIT. Callers then move them one at a time through the int or enum setters, or together
 * with setStateForAll, and isAllSuccess reads them back. Log text accumulates through setLogs
 * until clearLogs resets it.
 */
package info.zalvirex.ss.domain.model.data;

import info.zalvirex.ss.presentation.device.setup.StatusSetupOperationView;

public class CameraInfo {
    private String serialNumber;
    private String ipAddress;
    private String idDevice;
    /**
     * Device credentials start as "admin". setUserName can replace the user name or set it to
     * null, while getPassword restores the password default whenever it is null.
     */
    private String userName = "admin";
    private String password = "admin";
    private String ftpLogin;
    private String ftpPassword;
    private String port;
    private String rstpPort;
    private String rtmpUrl;
    private String streamUrl;
    private String ssid;
    private String wifiPassword;

    /**
     * Step counter starts at 0. setCurrentStep stores whatever value it is given, with no range
     * check.
     */
    private int currentStep = 0;

    /**
     * Each state field holds the int form of a ViewType, so comparisons must use toInt() values
     * rather than the enum itself.
     */
    private int stateConfiguredCamera;
    private int stateConfiguredStorage;
    private int stateConfiguredDetection;

    public CameraInfo() {
        stateConfiguredCamera = StatusSetupOperationView.ViewType.STATUS_AWAIT.toInt();
        stateConfiguredStorage = StatusSetupOperationView.ViewType.STATUS_AWAIT.toInt();
        stateConfiguredDetection = StatusSetupOperationView.ViewType.STATUS_AWAIT.toInt();
    }

    /**
     * Overwrites all three states, storage included, in one call. There is no check that the int
     * matches any ViewType value.
     */
    public void setStateForAll(int state) {
        stateConfiguredCamera = state;
        stateConfiguredStorage = state;
        stateConfiguredDetection = state;
    }

    /**
     * True only when the camera and detection states both equal STATUS_SUCCESS. The storage state
     * is not compared, so a camera whose storage is still STATUS_AWAIT can return true.
     */
    public boolean isAllSuccess() {
        int stateSuccess = StatusSetupOperationView.ViewType.STATUS_SUCCESS.toInt();
        return stateConfiguredCamera == stateSuccess
                && stateConfiguredDetection == stateSuccess;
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
        // A null left by setPassword(null) is replaced with "admin" and stored back, so toString
        // called after this getter also shows "admin".
        if (password == null) {
            password = "admin";
        }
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

    public int getStateConfiguredCamera() {
        return stateConfiguredCamera;
    }

    public void setStateConfiguredCamera(int stateConfiguredCamera) {
        this.stateConfiguredCamera = stateConfiguredCamera;
    }

    /**
     * Enum overload that converts through toInt(), so the int and enum setters store the same
     * form. A null argument throws NullPointerException.
     */
    public void setStateConfiguredCamera(StatusSetupOperationView.ViewType viewStateType) {
        this.stateConfiguredCamera = viewStateType.toInt();
    }

    public int getStateConfiguredStorage() {
        return stateConfiguredStorage;
    }

    public void setStateConfiguredStorage(int stateConfiguredStorage) {
        this.stateConfiguredStorage = stateConfiguredStorage;
    }

    public void setStateConfiguredStorage(StatusSetupOperationView.ViewType viewStateType) {
        this.stateConfiguredStorage = viewStateType.toInt();
    }

    public int getStateConfiguredDetection() {
        return stateConfiguredDetection;
    }

    public void setStateConfiguredDetection(int stateConfiguredDetection) {
        this.stateConfiguredDetection = stateConfiguredDetection;
    }

    public void setStateConfiguredDetection(StatusSetupOperationView.ViewType viewStateType) {
        this.stateConfiguredDetection = viewStateType.toInt();
    }

    public String getIdDevice() {
        return idDevice;
    }

    public void setIdDevice(String idDevice) {
        this.idDevice = idDevice;
    }

    /**
     * Accumulated log text. It stays null until the first setLogs or clearLogs call.
     */
    private String logs;

    public String getLogs() {
        return logs;
    }

    public void setLogs(String logs) {
        // Appends rather than replaces: with logs "a", calling setLogs("b") leaves "ab". Under
        // Java string concatenation, passing null while text is already stored appends the four
        // characters "null".
        this.logs = this.logs == null ? logs : this.logs + logs;
    }

    public void clearLogs(){
        // Resets to an empty string instead of null, so the next setLogs concatenates onto "" and
        // gives the same result as a first call.
        logs = "";
    }

    @Override
    public String toString() {
        // Includes every field except logs, and includes both password values. userName is printed
        // under the label login.
        return "CameraInfo{" +
                "serialNumber='" + serialNumber + '\'' +
                ", ipAddress='" + ipAddress + '\'' +
                ", idDevice='" + idDevice + '\'' +
                ", login='" + userName + '\'' +
                ", password='" + password + '\'' +
                ", ftpLogin='" + ftpLogin + '\'' +
                ", ftpPassword='" + ftpPassword + '\'' +
                ", port='" + port + '\'' +
                ", rstpPort='" + rstpPort + '\'' +
                ", rtmpUrl='" + rtmpUrl + '\'' +
                ", streamUrl='" + streamUrl + '\'' +
                ", ssid='" + ssid + '\'' +
                ", wifiPassword='" + wifiPassword + '\'' +
                ", currentStep=" + currentStep +
                ", stateConfiguredCamera=" + stateConfiguredCamera +
                ", stateConfiguredStorage=" + stateConfiguredStorage +
                ", stateConfiguredDetection=" + stateConfiguredDetection +
                '}';
    }
}
