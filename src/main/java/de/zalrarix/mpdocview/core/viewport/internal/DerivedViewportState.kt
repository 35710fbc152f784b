package de.zalrarix.mpdocview.core.viewport.internal

import org.locationtech.jts.geom.util.AffineTransformation

/**
 * The viewport fields that are derived from the defining state of a Viewport object.
 */
internal data class DerivedViewportState(
  val documentToDisplayTransform : AffineTransformation,
  val displayToDocumentTransform : AffineTransformation = documentToDisplayTransform.getInverse()
)
