/*
 * Builds a fixed map geometry: a polyline through five hard-coded points whose last point repeats
 * the first, so the line closes into a four-sided outline.
 */
package info.zalvirex.ss.presentation.device.map

import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polyline

import kotlin.jvm.JvmStatic

object YandexMapHelper {

    @JvmStatic
    fun initGeometry(): Geometry {
        val geometry = Geometry.fromPolyline(
            Polyline(
                ArrayList<Point>().also {
                    it.add(Point(55.518154, 85.784976))
                    it.add(Point(55.462014, 86.280734))
                    it.add(Point(55.197394, 86.409823))
                    it.add(Point(55.222523, 85.660006))
                    // Repeating the first point closes the outline; dropping it would leave one
                    // side open.
                    it.add(Point(55.518154, 85.784976))
                }
            )
        )
        return geometry
    }

}
