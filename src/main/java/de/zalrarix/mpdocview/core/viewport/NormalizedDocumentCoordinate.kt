package de.zalrarix.mpdocview.core.viewport

/**
 * A coordinate on the document surface, described relative to the document bounds size.
 *
 * The values of <code>x</code> and <code>y</code> must be between <code>0.0</code> and <code>1.0</code>
 * inclusive, and are relative to the document bounds size, i.e. <code>0.0</code> means minimum document bounds
 * value, and <code>1.0</code> means maximum document bounds value.
 *
 * Objects of this type do not contain information about the relationship of normalized display and normalized
 * document coordinates. Conversion from and to the normalized display coordinates is done by the viewport.
 */
interface NormalizedDocumentCoordinate {
  /**
   * Example: x = 0.5 and y = 0.5 is the center of the document bounds, whatever their absolute
   * size.
   */
  val x: Double
  val y: Double
}
