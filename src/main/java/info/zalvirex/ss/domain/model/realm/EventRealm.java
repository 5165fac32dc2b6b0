/*
 * Realm-persisted event record keyed by an int id, holding its type, time, preview and record
 * strings, a favourites flag, a size, and links to a device and a user. It is declared through
 * @RealmClass and RealmModel instead of extending RealmObject, so it inherits no Realm instance
 * methods, and each accessor only reads or replaces one field.
 */
package info.zalvirex.ss.domain.model.realm;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.Date;

@RealmClass
public class EventRealm implements RealmModel {

	/**
	 * Primary key: ids must be unique among stored events, and an unset id reads 0.
	 */
	@PrimaryKey private int id;
	private EventTypeRealm type;
	private Date eventTime;
	private String preview;
	private String previewGif;
	private String previewSmall;
	private String record;
	private String recordDownload;
	private boolean favourites;
	private int recordSize;
	/**
	 * The device link and the deviceId below are separate fields; setting one leaves the other
	 * unchanged.
	 */
	private DeviceRealm device;
	private UserRealm user;
	/**
	 * createTime is a raw long, unlike eventTime, which is a Date that stays null until set.
	 */
	private long createTime;
	private int deviceId;

	/**
	 * Leaves every field at its Java default: null references, 0 numbers and false for favourites.
	 */
	public EventRealm() {
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public EventTypeRealm getType() {
		return type;
	}

	public void setType(EventTypeRealm type) {
		this.type = type;
	}

	public Date getEventTime() {
		return eventTime;
	}

	public void setEventTime(Date enentTime) {
		this.eventTime = enentTime;
	}

	public String getPreview() {
		return preview;
	}

	public void setPreview(String preview) {
		this.preview = preview;
	}

	public String getPreviewGif() {
		return previewGif;
	}

	public void setPreviewGif(String previewGif) {
		this.previewGif = previewGif;
	}

	public String getRecord() {
		return record;
	}

	public void setRecord(String record) {
		this.record = record;
	}

	public String getRecordDownload() {
		return recordDownload;
	}

	public void setRecordDownload(String recordDownload) {
		this.recordDownload = recordDownload;
	}

	public boolean isFavourites() {
		return favourites;
	}

	public void setFavourites(boolean favourites) {
		this.favourites = favourites;
	}

	public DeviceRealm getDevice() {
		return device;
	}

	public void setDevice(DeviceRealm device) {
		this.device = device;
	}

	public UserRealm getUser() {
		return user;
	}

	public void setUser(UserRealm user) {
		this.user = user;
	}

	public int getRecordSize() {
		return recordSize;
	}

	public void setRecordSize(int recordSize) {
		this.recordSize = recordSize;
	}

	public int getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(int deviceId) {
		this.deviceId = deviceId;
	}

	public String getPreviewSmall() {
		return previewSmall;
	}

	public void setPreviewSmall(String previewSmall) {
		this.previewSmall = previewSmall;
	}
}
