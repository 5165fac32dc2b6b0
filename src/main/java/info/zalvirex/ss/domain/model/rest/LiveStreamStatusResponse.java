package info.zalvirex.ss.domain.model.rest;

import com.google.gson.annotations.SerializedName;

/**
 * Ответ с сервера на запрос "живой трансляции".
 */
public class LiveStreamStatusResponse {

    /**
     * Открыто ли "живое соединение".
     */
    @SerializedName("is_live")
    public boolean is_live;
}
