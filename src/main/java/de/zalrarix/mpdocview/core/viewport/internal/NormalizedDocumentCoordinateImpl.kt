/*
 * Holds a document point given as fractions of the document bounds, checks it once when built and
 * stores it in a JTS Coordinate; equality and hash code compare that coordinate's x and y.
 */
package de.zalrarix.mpdocview.core.viewport.internal

import de.zalrarix.mpdocview.core.viewport.NormalizedDocumentCoordinate
import org.locationtech.jts.geom.Coordinate

class NormalizedDocumentCoordinateImpl(x: Double, y: Double) : NormalizedDocumentCoordinate {

  /**
   * Checked in the initializer, as in NormalizedDisplayCoordinateImpl: a value outside 0.0 to 1.0
   * throws IllegalArgumentException.
   */
  val coordinate: Coordinate = run {
    // Both ends are included, so 0.0 and 1.0 pass; NaN fails because every comparison with it is
    // false.
    require(0.0 <= x && x <= 1.0) { "x out of range [0,1]" }
    require(0.0 <= y && y <= 1.0) { "y out of range [0,1]" }
    Coordinate(x, y)
  }

  override val x: Double
    get() = coordinate.x
  override val y: Double
    get() = coordinate.y

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || javaClass != other.javaClass) return false

    other as NormalizedDocumentCoordinateImpl

    if (coordinate != other.coordinate) return false

    return true
  }

  override fun hashCode(): Int {
    return coordinate.hashCode()
  }

  override fun toString(): String {
    return "NormalizedDocumentCoordinate(x=$x, y=$y)"
  }
}
