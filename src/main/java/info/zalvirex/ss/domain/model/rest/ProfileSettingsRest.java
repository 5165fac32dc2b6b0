/*
 * Gson body carrying only a user id; setUserId returns this, so calls can be chained.
 */
package info.zalvirex.ss.domain.model.rest;

import com.google.gson.annotations.SerializedName;

public class ProfileSettingsRest {

  @SerializedName("userId")
  private int userId;

  public int getUserId() {
    return userId;
  }

  public ProfileSettingsRest setUserId(int userId) {
    this.userId = userId;
    return this;
  }
}
