/*
 * Gson request body that sends a device serial and a user id, with dvr left true unless a caller
 * changes it.
 */
package info.zalvirex.ss.domain.model.rest;

import com.google.gson.annotations.SerializedName;

public class DeviceAddRequestRest {

    @SerializedName("serial")
    public String serial;

    @SerializedName("dvr")
    public boolean dvr = true;

    @SerializedName("user_id")
    public int userId;
}
