package de.zalrarix.mpdocview.core.viewport

/**
 * The covered part of the document surface, described by its minimum and maximum values on each axis, in
 * document coordinates.
 *
 * Normalized document coordinates are fractions of these bounds.
 */
interface DocumentBounds {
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
   * The corner at <code>minX</code> and <code>minY</code>; a new viewport uses it as its document reference point.
   */
  val minXY: DocumentCoordinate
}
