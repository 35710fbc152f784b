package de.zalrarix.mpdocview.core.viewport

/**
 * A coordinate on the display surface (such as paper or a window), described in absolute distances from a
 * specified origin.
 *
 * The origin is usually the top left corner of the viewport. Then the values of <code>x</code> and <code>y</code>
 * are distances from there.
 *
 * Objects of this type do not contain information about the relationship of display and document coordinates.
 * Conversion from and to the document coordinates is done by the viewport.
 */
interface DisplayCoordinate {
  /**
   * Absolute distances from the origin, not fractions; NormalizedDisplayCoordinate holds values
   * relative to the viewport size.
   */
  val x: Double
  val y: Double
}
