package de.zalrarix.mpdocview.core.viewport

/**
 * The covered part of the display surface (such as paper or a window), described by its minimum and maximum
 * values on each axis, in display coordinates.
 *
 * Normalized display coordinates are fractions of these bounds.
 */
interface DisplayBounds {
  val minX: Double
  val maxX: Double
  val minY: Double
  val maxY: Double

  /**
   * <code>maxX - minX</code> and <code>maxY - minY</code>.
   */
  val width: Double
  val height: Double

  /**
   * The corner at <code>minX</code> and <code>minY</code>; a new viewport uses it as its display reference point.
   */
  val minXY: DisplayCoordinate
}
