package de.zalrarix.mpdocview.core.viewport.internal

import de.zalrarix.mpdocview.core.viewport.DocumentBounds
import de.zalrarix.mpdocview.core.viewport.DocumentCoordinate

/**
 * A data class, so bounds with equal values are equal, as the viewport's equality needs.
 */
data class DocumentBoundsImpl(
  override val minX: Double,
  override val maxX: Double,
  override val minY: Double,
  override val maxY: Double
) : DocumentBounds {

  override val width: Double
    get() = maxX - minX
  override val height: Double
    get() = maxY - minY

  override val minXY: DocumentCoordinate
    get() = DocumentCoordinateImpl(minX, minY)
}
