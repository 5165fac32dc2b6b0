/*
 * Tracks the progress of five setup stages (serial, password, FTP, camera parameters and online)
 * as ints from StatusSetupOperationView.ViewType.toInt(), along with a step counter and an id. The
 * constructor sets every stage to STATUS_AWAIT. setStateForAll overwrites all five stages, and
 * isAllSuccess reports whether each one equals STATUS_SUCCESS.
 */
package info.zalvirex.ss.domain.model.data;

import info.zalvirex.ss.presentation.device.setup.StatusSetupOperationView;

public class CameraStateSettings {
    /**
     * Fields are public and mutable, so any caller can change a single stage directly without
     * going through setStateForAll.
     */
    public int currentStep;

    public int stateConfiguredSerial;
    public int stateConfiguredPassword;
    public int stateConfiguredFtp;
    public int stateConfiguredParamCam;
    public int stateConfiguredOnline;

    /**
     * No code here sets id, so it stays null until a caller assigns it.
     */
    public String id;

    public CameraStateSettings() {
        currentStep = 0;

        stateConfiguredSerial = StatusSetupOperationView.ViewType.STATUS_AWAIT.toInt();
        stateConfiguredPassword = StatusSetupOperationView.ViewType.STATUS_AWAIT.toInt();
        stateConfiguredFtp = StatusSetupOperationView.ViewType.STATUS_AWAIT.toInt();
        stateConfiguredParamCam = StatusSetupOperationView.ViewType.STATUS_AWAIT.toInt();
        stateConfiguredOnline = StatusSetupOperationView.ViewType.STATUS_AWAIT.toInt();
    }

    public void setStateForAll(int state) {
        stateConfiguredSerial = state;
        stateConfiguredPassword = state;
        stateConfiguredFtp = state;
        stateConfiguredParamCam = state;
        stateConfiguredOnline = state;
    }

    /**
     * All five stages must equal STATUS_SUCCESS; one stage at any other value makes the result
     * false.
     */
    public boolean isAllSuccess() {
        int stateSuccess = StatusSetupOperationView.ViewType.STATUS_SUCCESS.toInt();

        return stateConfiguredSerial == stateSuccess &&
                stateConfiguredPassword == stateSuccess &&
                stateConfiguredFtp == stateSuccess &&
                stateConfiguredParamCam == stateSuccess &&
                stateConfiguredOnline == stateSuccess;

    }
}
