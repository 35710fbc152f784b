/*
 * Holds a document point in a mutable JTS Coordinate and reads x and y through it; equality and
 * hash code compare that coordinate, so points with equal x and y are equal.
 */
package de.zalrarix.mpdocview.core.viewport.internal

import de.zalrarix.mpdocview.core.viewport.DocumentCoordinate
import org.locationtech.jts.geom.Coordinate

class DocumentCoordinateImpl(x: Double, y: Double) : DocumentCoordinate {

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
    // The exact class check keeps a document point from equaling a display point with the same
    // values.
    if (other == null || javaClass != other.javaClass) return false

    other as DocumentCoordinateImpl

    if (coordinate != other.coordinate) return false

    return true
  }

  override fun hashCode(): Int {
    return coordinate.hashCode()
  }

  override fun toString(): String {
    return "DocumentCoordinate(x=$x, y=$y)"
  }
}
