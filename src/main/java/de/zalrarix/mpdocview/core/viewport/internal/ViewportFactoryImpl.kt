/*
 * Implements the factory by passing each argument straight to the matching internal implementation
 * class, with no checks or conversion of its own, so any validation, such as the [0,1] range check
 * in NormalizedDisplayCoordinateImpl, happens in those constructors. The shared VPF value is an
 * instance of this class, and because the class is internal, code outside the module reaches it
 * only through the ViewportFactory interface.
 */
package de.zalrarix.mpdocview.core.viewport.internal

import de.zalrarix.mpdocview.core.viewport.DisplayBounds
import de.zalrarix.mpdocview.core.viewport.DisplayCoordinate
import de.zalrarix.mpdocview.core.viewport.DocumentBounds
import de.zalrarix.mpdocview.core.viewport.DocumentCoordinate
import de.zalrarix.mpdocview.core.viewport.NormalizedDisplayCoordinate
import de.zalrarix.mpdocview.core.viewport.NormalizedDocumentCoordinate
import de.zalrarix.mpdocview.core.viewport.Viewport
import de.zalrarix.mpdocview.core.viewport.ViewportFactory

internal class ViewportFactoryImpl: ViewportFactory {

  override fun createDisplayCoordinate(x: Double, y: Double): DisplayCoordinate {
    return DisplayCoordinateImpl(x, y)
  }

  /**
   * The constructor throws IllegalArgumentException when x or y lies outside [0,1], so this call
   * can fail.
   */
  override fun createNormalizedDisplayCoordinate(x: Double, y: Double): NormalizedDisplayCoordinate {
    return NormalizedDisplayCoordinateImpl(x, y)
  }

  override fun createDocumentCoordinate(x: Double, y: Double): DocumentCoordinate {
    return DocumentCoordinateImpl(x, y)
  }

  override fun createNormalizedDocumentCoordinate(x: Double, y: Double): NormalizedDocumentCoordinate {
    return NormalizedDocumentCoordinateImpl(x, y)
  }

  override fun createDisplayBounds(minX: Double, maxX: Double, minY: Double, maxY: Double): DisplayBounds {
    return DisplayBoundsImpl(minX, maxX, minY, maxY)
  }

  override fun createDocumentBounds(minX: Double, maxX: Double, minY: Double, maxY: Double): DocumentBounds {
    return DocumentBoundsImpl(minX, maxX, minY, maxY)
  }

  override fun createViewport(): Viewport {
    return ViewportImpl()
  }

  /**
   * Bounds are handed over in order; the no-argument overload above passes nothing, leaving the
   * starting state to ViewportImpl.
   */
  override fun createViewport(displayBounds: DisplayBounds, documentBounds: DocumentBounds): Viewport {
    return ViewportImpl(displayBounds, documentBounds)
  }
}
