/*
 * Declares how callers build coordinates, bounds and viewports without naming implementation
 * classes; each method takes raw numbers in the order of its parameters and returns the public
 * interface type.
 */
package de.zalrarix.mpdocview.core.viewport

interface ViewportFactory {

  fun createDisplayCoordinate(
    x: Double,
    y: Double
  ): DisplayCoordinate

  fun createNormalizedDisplayCoordinate(
    x: Double,
    y: Double
  ): NormalizedDisplayCoordinate

  fun createDocumentCoordinate(
    x: Double,
    y: Double
  ): DocumentCoordinate

  fun createNormalizedDocumentCoordinate(
    x: Double,
    y: Double
  ): NormalizedDocumentCoordinate

  /**
   * Arguments come as minX, maxX, minY, maxY rather than as two corner points, so callers must not
   * pass x and y pairs.
   */
  fun createDisplayBounds(
    minX: Double,
    maxX: Double,
    minY: Double,
    maxY: Double
  ): DisplayBounds

  fun createDocumentBounds(
    minX: Double,
    maxX: Double,
    minY: Double,
    maxY: Double
  ): DocumentBounds

  fun createViewport(): Viewport

  fun createViewport(
    displayBounds: DisplayBounds,
    documentBounds: DocumentBounds
  ): Viewport
}
