/*
 * Turns devices into camera items that all share the same depthArchives list. When addCamera is
 * set, it appends one trailing add-camera item with no device or archives. Empty input with
 * addCamera gives just that item.
 */
@file:JvmName("DeviceItemKt")

package info.zalvirex.ss.domain.model.data

fun List<Device>.mapToItems(addCamera: Boolean = false,
                            depthArchives: List<DepthArchive>? = null) = mutableListOf<DeviceItem>().apply {
    this@mapToItems.forEach { add(
        DeviceItem(
            device = it,
            typeItem = DeviceItem.TYPE_ITEM_CAMERA,
            depthArchives = depthArchives
        )
    ) }
    if (addCamera) add(
        DeviceItem(
            device = null,
            typeItem = DeviceItem.TYPE_ITEM_CAMERA_ADD_CAMERA,
            depthArchives = null
        )
    )
}
