package info.zalvirex.ss.domain.model.rest;

import com.google.gson.annotations.SerializedName;

/**
 * Ответ с сервера на запрос обратного звонка
 */

public class CallCenterResponse {

    /**
     * Raw status string from the server; no values are checked here.
     */
    @SerializedName("status")
    public String status;

    @SerializedName("message")
    public String message;
}
