/*
 * Wraps an optional device with a list row type and optional archive depths, for building the
 * device list.
 */
package info.zalvirex.ss.domain.model.data

data class DeviceItem(
    var device: Device? = null,
    var typeItem: Int = TYPE_ITEM_CAMERA,
    var depthArchives: List<DepthArchive>? = null
){
    companion object{
        const val TYPE_ITEM_CAMERA = 0
        const val TYPE_ITEM_CAMERA_ADD_CAMERA = 1
    }
}
