package de.zalrarix.mpdocview.core.viewport.internal

import de.zalrarix.mpdocview.core.viewport.DisplayBounds
import de.zalrarix.mpdocview.core.viewport.DisplayCoordinate
import de.zalrarix.mpdocview.core.viewport.DocumentBounds
import de.zalrarix.mpdocview.core.viewport.DocumentCoordinate

/**
 * The viewport fields that form the defining and configuration state of a Viewport object.
 */
internal data class DefiningViewportState(
  val displayBounds: DisplayBounds = DisplayBoundsImpl(0.0, 1.0, 0.0, 1.0),
  val documentBounds: DocumentBounds = DocumentBoundsImpl(0.0, 1.0, 0.0, 1.0),
  val documentRotation: Double = 0.0,
  val documentScaling: Double = 1.0,
  val displayRefPoint: DisplayCoordinate = displayBounds.minXY,
  val documentRefPoint: DocumentCoordinate = documentBounds.minXY
)
