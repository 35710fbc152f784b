package de.zalrarix.mpdocview.core.viewport.internal

import de.zalrarix.mpdocview.core.viewport.DisplayBounds
import de.zalrarix.mpdocview.core.viewport.DisplayCoordinate

/**
 * A data class, so bounds with equal values are equal, as the viewport's equality needs.
 */
data class DisplayBoundsImpl(
  override val minX: Double,
  override val maxX: Double,
  override val minY: Double,
  override val maxY: Double
) : DisplayBounds {

  override val width: Double
    get() = maxX - minX
  override val height: Double
    get() = maxY - minY

  override val minXY: DisplayCoordinate
    get() = DisplayCoordinateImpl(minX, minY)
}
