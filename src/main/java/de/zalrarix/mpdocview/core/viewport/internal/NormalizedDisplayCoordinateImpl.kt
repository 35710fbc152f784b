/*
 * Wraps a JTS Coordinate holding a normalized display position, rejecting values outside [0,1] at
 * construction and basing equality, hashing and text on that wrapped coordinate.
 */
package de.zalrarix.mpdocview.core.viewport.internal

import de.zalrarix.mpdocview.core.viewport.NormalizedDisplayCoordinate
import org.locationtech.jts.geom.Coordinate

class NormalizedDisplayCoordinateImpl(x: Double, y: Double) : NormalizedDisplayCoordinate {

  /**
   * require throws IllegalArgumentException for x or y outside [0,1]; NaN fails too, since every
   * comparison with NaN is false.
   */
  val coordinate: Coordinate = run {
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
    // Matching on the exact class means another NormalizedDisplayCoordinate implementation with
    // the same x and y never equals this one.
    if (other == null || javaClass != other.javaClass) return false

    other as NormalizedDisplayCoordinateImpl

    if (coordinate != other.coordinate) return false

    return true
  }

  override fun hashCode(): Int {
    return coordinate.hashCode()
  }

  override fun toString(): String {
    return "NormalizedDisplayCoordinate(x=$x, y=$y)"
  }
}
