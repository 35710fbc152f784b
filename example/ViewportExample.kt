/*
 * Builds a viewport that shows a 400x400 document on an 800x600 display, then prints where one
 * document point lands as the viewport is fitted, rotated and zoomed; each with call returns a new
 * viewport, so the steps chain.
 */
package de.zalrarix.mpdocview.core.viewport.example

import de.zalrarix.mpdocview.core.viewport.VPF

/**
 * Shows a caller's use of the viewport: a 400x400 document on an 800x600 display.
 */
fun main() {
  val viewport = VPF.createViewport(
    VPF.createDisplayBounds(0.0, 800.0, 0.0, 600.0),
    VPF.createDocumentBounds(0.0, 400.0, 0.0, 400.0)
  )
  val documentPoint = VPF.createDocumentCoordinate(10.0, 20.0)
  val displayPoint = viewport.toDisplayCoordinate(documentPoint)
  println("document $documentPoint is shown at $displayPoint, which maps back to ${viewport.toDocumentCoordinate(displayPoint)}")

  // The fit scale is the smaller of 800/400 and 600/400, which is 1.5, so the 600x600 result is
  // centered with the document center (200,200) shown at (400,300).
  val fitted = viewport.withFitCenteredInsideDisplayBounds()
  println("fit scale ${viewport.fitScale}; fitted and centered, the document center is shown at " +
    fitted.toDisplayCoordinate(fitted.documentCoordinateFor(VPF.createNormalizedDocumentCoordinate(0.5, 0.5))))

  val pivot = VPF.createDisplayCoordinate(400.0, 300.0)
  val rotated = fitted.withDocumentRotation(90.0, pivot)
  println("rotated by 90 degrees about $pivot, document $documentPoint is shown at ${rotated.toDisplayCoordinate(documentPoint)}")
  val zoomed = rotated.withDocumentScaling(3.0, pivot)
  println("zoomed to 3 about $pivot, document $documentPoint is shown at ${zoomed.toDisplayCoordinate(documentPoint)}")
  println("envelope of the zoomed document: ${zoomed.documentBoundsEnvelope}")
}
