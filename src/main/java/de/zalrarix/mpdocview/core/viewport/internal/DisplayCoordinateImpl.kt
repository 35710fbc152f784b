/*
 * Holds a display point in a mutable JTS Coordinate and reads x and y through it; equality and
 * hash code compare that coordinate, so points with equal x and y are equal.
 */
package de.zalrarix.mpdocview.core.viewport.internal

import de.zalrarix.mpdocview.core.viewport.DisplayCoordinate
import org.locationtech.jts.geom.Coordinate

class DisplayCoordinateImpl(x: Double, y: Double) : DisplayCoordinate {

  /**
   * The viewport writes transform results straight into this coordinate, so x and y read from it.
   */
  val coordinate: Coordinate = Coordinate(x, y)

  override val x: Double
    get() = coordinate.x
  override val y: Double
    get() = coordinate.y

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The exact class check keeps a display point from equaling a document point with the same
    // values.
    if (other == null || javaClass != other.javaClass) return false

    other as DisplayCoordinateImpl

    if (coordinate != other.coordinate) return false

    return true
  }

  override fun hashCode(): Int {
    return coordinate.hashCode()
  }

  override fun toString(): String {
    return "DisplayCoordinate(x=$x, y=$y)"
  }
}
