/*
 * Gson request body that sets the is_tooled flag of the device with the given id.
 */
package info.zalvirex.ss.domain.model.rest;

import com.google.gson.annotations.SerializedName;

public class DeviceTolledRequest {

    @SerializedName("id")
    public String id;

    @SerializedName("is_tooled")
    public boolean isTooled;

}
