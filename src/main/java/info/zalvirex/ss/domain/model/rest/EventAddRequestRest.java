/*
 * Gson request body for adding an event: a device id, an event type id and two string payloads.
 * Fields are private and reached through getters and setters. Ids start at 0 and the payloads
 * start null until set. equals, hashCode and toString all cover the same four fields.
 */
package info.zalvirex.ss.domain.model.rest;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class EventAddRequestRest {

  @SerializedName("deviceId")
  private int deviceId = 0;

  @SerializedName("eventTypeId")
  private int eventTypeId = 0;

  @SerializedName("preview")
  private String preview = null;

  @SerializedName("record")
  private String record = null;

  /**
   * Get deviceId
   * @return deviceId
   **/


  public int getDeviceId() {
    return deviceId;
  }

  public void setDeviceId(int deviceId) {
    this.deviceId = deviceId;
  }


  /**
   * Get eventTypeId
   * @return eventTypeId
   **/


  public int getEventTypeId() {
    return eventTypeId;
  }

  public void setEventTypeId(int eventTypeId) {
    this.eventTypeId = eventTypeId;
  }

  /**
   * Base64 образ превью для отображения
   * @return preview
   **/


  public String getPreview() {
    return preview;
  }

  public void setPreview(String preview) {
    this.preview = preview;
  }

  /**
   * Шифрованный образ видео
   * @return record
   **/


  public String getRecord() {
    return record;
  }

  public void setRecord(String record) {
    this.record = record;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EventAddRequestRest eventAddRequestRest = (EventAddRequestRest) o;
    // Objects.equals boxes the int ids, so they compare by value, and it compares the strings
    // null-safely, so two requests whose previews are both null still match.
    return Objects.equals(this.deviceId, eventAddRequestRest.deviceId) &&
            Objects.equals(this.eventTypeId, eventAddRequestRest.eventTypeId) &&
            Objects.equals(this.preview, eventAddRequestRest.preview) &&
            Objects.equals(this.record, eventAddRequestRest.record);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal requests always produce equal hash
    // codes.
    return Objects.hash(deviceId, eventTypeId, preview, record);
  }


  @Override
  public String toString() {
    // Builds one labelled line per field, so a request with only ids set prints preview and record
    // as "null".
    StringBuilder sb = new StringBuilder();
    sb.append("class EventAddRequestRest {\n");

    sb.append("    deviceId: ").append(toIndentedString(deviceId)).append("\n");
    sb.append("    eventTypeId: ").append(toIndentedString(eventTypeId)).append("\n");
    sb.append("    preview: ").append(toIndentedString(preview)).append("\n");
    sb.append("    record: ").append(toIndentedString(record)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Indents each continuation line of a multi-line value so it lines up under its label; int ids
    // hold no newline and pass through unchanged.
    return o.toString().replace("\n", "\n    ");
  }
}
