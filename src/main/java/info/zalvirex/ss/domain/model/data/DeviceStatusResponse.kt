/*
 * Holds one device's status as returned by the server, with equality over all five properties and
 * a hash built from the same properties, so equal objects always hash alike.
 */
package info.zalvirex.ss.domain.model.data

/**
 * Хранит базовые данные устройств, возвращаемых сервером
 */
data class DeviceStatusResponse(
        var id: Int = 0,
        var name: String? = null,
        var status: Boolean = true,
        var home: Boolean = false,
        var model: String = "luna"
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is DeviceStatusResponse) {
            return false
        }

        return (this.id == other.id
                && this.name == other.name
                && this.status == other.status
                && this.home == other.home
                && this.model == other.model)
    }

    /**
     * Folds the fields in equals order with multiplier 31: a null name adds 0 and booleans add 1
     * or 0. For example, id 1, a null name, status true and home false give 1, 31, 962 and then
     * 29822 before the model hash is added.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (if (status) 1 else 0)
        result = 31 * result + (if (home) 1 else 0)
        result = 31 * result + model.hashCode()

        return result
    }
}
