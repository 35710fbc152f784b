/*
 * Builds every value through VPF and checks that a viewport maps document points to display points
 * and back, resolves normalized points against bounds, and derives new viewports without changing
 * the old one. It also checks the pivot, fit and envelope rules. The shared 800x600 display with a
 * 400x400 document starts at scale 1 with no rotation, so most expected values are worked out from
 * plain offsets.
 */
package de.zalrarix.mpdocview.core.viewport

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotEquals
import kotlin.test.assertSame

/**
 * One test for each job that a caller reaches through VPF, then the rules those jobs rest on.
 */
class ViewportTest {

  private val display = VPF.createDisplayBounds(0.0, 800.0, 0.0, 600.0)
  private val document = VPF.createDocumentBounds(0.0, 400.0, 0.0, 400.0)
  private val viewport = VPF.createViewport(display, document)

  /**
   * Compares with a 1e-9 tolerance, because rotated and inverted mappings leave rounding error in
   * doubles.
   */
  private fun assertAt(x: Double, y: Double, actual: DisplayCoordinate) {
    assertEquals(x, actual.x, 1e-9, "x of $actual")
    assertEquals(y, actual.y, 1e-9, "y of $actual")
  }

  private fun assertAt(x: Double, y: Double, actual: DocumentCoordinate) {
    assertEquals(x, actual.x, 1e-9, "x of $actual")
    assertEquals(y, actual.y, 1e-9, "y of $actual")
  }

  /**
   * Two viewports map the same way when all six document-to-display matrix entries agree, even if
   * their reference points differ.
   */
  private fun assertSameMapping(expected: Viewport, actual: Viewport) {
    expected.documentToDisplayTransformMatrixEntries.zip(actual.documentToDisplayTransformMatrixEntries)
      .forEach { (e, a) -> assertEquals(e, a, 1e-9) }
  }

  @Test
  fun `values keep the axis-paired argument order and normalized values stay within 0 to 1`() {
    val bounds = VPF.createDisplayBounds(10.0, 50.0, 20.0, 100.0)
    assertEquals(listOf(10.0, 50.0, 20.0, 100.0), listOf(bounds.minX, bounds.maxX, bounds.minY, bounds.maxY))
    assertEquals(40.0 to 80.0, bounds.width to bounds.height)
    assertEquals(VPF.createDisplayCoordinate(10.0, 20.0), bounds.minXY)
    assertEquals(VPF.createDocumentCoordinate(5.0, 6.0), VPF.createDocumentBounds(5.0, 7.0, 6.0, 8.0).minXY)
    assertEquals(1.0, VPF.createNormalizedDocumentCoordinate(1.0, 0.0).x)

    // Values just outside 0 to 1 on either axis must throw, for display and document coordinates
    // alike.
    assertFailsWith<IllegalArgumentException> { VPF.createNormalizedDisplayCoordinate(1.5, 0.0) }
    assertFailsWith<IllegalArgumentException> { VPF.createNormalizedDisplayCoordinate(0.0, -0.1) }
    assertFailsWith<IllegalArgumentException> { VPF.createNormalizedDocumentCoordinate(1.5, 0.0) }
    assertFailsWith<IllegalArgumentException> { VPF.createNormalizedDocumentCoordinate(0.0, -0.1) }
  }

  @Test
  fun `a new viewport maps identically, or puts the document's minXY on the display's, and equals its twin`() {
    // With no arguments the document bounds are the unit square and the mapping is the identity.
    val identity = VPF.createViewport()
    assertEquals(VPF.createDocumentBounds(0.0, 1.0, 0.0, 1.0), identity.documentBounds)
    assertAt(0.3, 0.7, identity.toDisplayCoordinate(VPF.createDocumentCoordinate(0.3, 0.7)))

    val shifted = VPF.createViewport(
      VPF.createDisplayBounds(100.0, 900.0, 50.0, 650.0), VPF.createDocumentBounds(10.0, 410.0, 20.0, 420.0)
    )
    assertEquals(1.0 to 0.0, shifted.documentScaling to shifted.documentRotation)
    // The document minXY (10,20) sits on the display minXY (100,50), so (20,30), offset by
    // (10,10), shows at (110,60).
    assertAt(110.0, 60.0, shifted.toDisplayCoordinate(VPF.createDocumentCoordinate(20.0, 30.0)))

    // Fresh bounds with the same values must give an equal viewport and hash code, which rests on
    // value equality of the bounds.
    val twin = VPF.createViewport(VPF.createDisplayBounds(0.0, 800.0, 0.0, 600.0), document)
    assertEquals(viewport, twin)
    assertEquals(viewport.hashCode(), twin.hashCode())
    assertNotEquals(viewport, shifted)
  }

  @Test
  fun `converting a point maps it, and the other direction brings it back`() {
    val point = VPF.createDocumentCoordinate(10.0, 20.0)
    assertAt(10.0, 20.0, viewport.toDisplayCoordinate(point))

    // Named arguments leave every other setting as it was; at scale 2 the point (10,20) shows at
    // (20,40).
    val scaled = viewport.withTransforms(documentScaling = 2.0)
    val shown = scaled.toDisplayCoordinate(point)
    assertAt(20.0, 40.0, shown)
    assertAt(10.0, 20.0, scaled.toDocumentCoordinate(shown))

    // The arguments are rotation, scaling, display reference point and document reference point;
    // the document reference point (10,20) must show exactly at the display reference point
    // (100,50).
    val turned = viewport.withTransforms(30.0, 2.0, VPF.createDisplayCoordinate(100.0, 50.0), point)
    assertAt(100.0, 50.0, turned.toDisplayCoordinate(point))
    // A round trip through both directions must return any point, here (123,45), under rotation
    // and scaling.
    assertAt(123.0, 45.0, turned.toDocumentCoordinate(turned.toDisplayCoordinate(VPF.createDocumentCoordinate(123.0, 45.0))))
  }

  @Test
  fun `a normalized point resolves to min plus fraction times size`() {
    val shifted = VPF.createViewport(
      VPF.createDisplayBounds(100.0, 900.0, 50.0, 650.0), VPF.createDocumentBounds(10.0, 410.0, 20.0, 220.0)
    )
    // Display x is 100+0.5*800=500 and y is 50+0.25*600=200.
    assertAt(500.0, 200.0, shifted.displayCoordinateFor(VPF.createNormalizedDisplayCoordinate(0.5, 0.25)))
    // Document x is 10+0.25*400=110 and y is 20+1.0*200=220.
    assertAt(110.0, 220.0, shifted.documentCoordinateFor(VPF.createNormalizedDocumentCoordinate(0.25, 1.0)))
  }

  @Test
  fun `with bounds or transforms changes only the named settings and leaves the original as it was`() {
    val otherDocument = VPF.createDocumentBounds(0.0, 100.0, 0.0, 50.0)
    val rebounded = viewport.withBounds(documentBounds = otherDocument)
    assertEquals(display to otherDocument, rebounded.displayBounds to rebounded.documentBounds)
    // Changing only the document bounds keeps the old document reference point instead of moving
    // it to the new minXY.
    assertEquals(viewport.documentRefPoint, rebounded.documentRefPoint)

    val turned = viewport.withTransforms(documentRotation = 45.0)
    assertEquals(45.0 to 1.0, turned.documentRotation to turned.documentScaling)
    assertEquals(viewport.displayRefPoint to viewport.documentRefPoint, turned.displayRefPoint to turned.documentRefPoint)
    assertEquals(viewport.documentBounds, turned.documentBounds)

    // The original must still equal a freshly built viewport, so none of the with calls changed
    // it.
    assertEquals(VPF.createViewport(display, document), viewport)
  }

  @Test
  fun `re-anchoring moves both reference points and leaves every point where it was on the display`() {
    val turned = viewport.withTransforms(documentRotation = 30.0, documentScaling = 2.0)
    // Each call takes one point of a different kind and derives the other reference point from the
    // current mapping.
    val reanchored = listOf(
      turned.withBothRefPoints(VPF.createDisplayCoordinate(300.0, 200.0)),
      turned.withBothRefPoints(VPF.createDocumentCoordinate(50.0, 70.0)),
      turned.withBothRefPoints(VPF.createNormalizedDisplayCoordinate(0.25, 0.75)),
      turned.withBothRefPoints(VPF.createNormalizedDocumentCoordinate(0.25, 0.75))
    )
    assertEquals(VPF.createDisplayCoordinate(300.0, 200.0), reanchored[0].displayRefPoint)
    assertEquals(VPF.createDocumentCoordinate(50.0, 70.0), reanchored[1].documentRefPoint)
    // Normalized (0.25,0.75) resolves to (200,450) on the 800x600 display and to (100,300) on the
    // 400x400 document.
    assertEquals(VPF.createDisplayCoordinate(200.0, 450.0), reanchored[2].displayRefPoint)
    assertEquals(VPF.createDocumentCoordinate(100.0, 300.0), reanchored[3].documentRefPoint)
    // For every result, the document reference point must show at the display reference point, and
    // the matrix must equal the one before re-anchoring.
    for (anchored in reanchored) {
      val refShown = anchored.toDisplayCoordinate(anchored.documentRefPoint)
      assertAt(anchored.displayRefPoint.x, anchored.displayRefPoint.y, refShown)
      assertSameMapping(turned, anchored)
    }
  }

  @Test
  fun `normalized reference points set the named point, keep a null one, and both null return the same viewport`() {
    // With both arguments null, the very same instance comes back, not a copy.
    assertSame(viewport, viewport.withNormalizedRefPoints())

    val displayOnly = viewport.withNormalizedRefPoints(normalizedDisplayRefPoint = VPF.createNormalizedDisplayCoordinate(0.5, 0.5))
    // The center of the 800x600 display is (400,300); the document reference point stays (0,0).
    assertEquals(VPF.createDisplayCoordinate(400.0, 300.0), displayOnly.displayRefPoint)
    assertEquals(viewport.documentRefPoint, displayOnly.documentRefPoint)

    val documentOnly = viewport.withNormalizedRefPoints(normalizedDocumentRefPoint = VPF.createNormalizedDocumentCoordinate(0.5, 1.0))
    assertEquals(viewport.displayRefPoint, documentOnly.displayRefPoint)
    assertEquals(VPF.createDocumentCoordinate(200.0, 400.0), documentOnly.documentRefPoint)
  }

  @Test
  fun `rotating about a pivot keeps the document point under it and turns the rest by degrees`() {
    val pivot = VPF.createDisplayCoordinate(300.0, 200.0)
    val rotated = viewport.withDocumentRotation(90.0, pivot)
    assertEquals(90.0, rotated.documentRotation)
    // At scale 1 with no rotation, the document point (300,200) is the one under the pivot, so it
    // must stay there.
    assertAt(300.0, 200.0, rotated.toDisplayCoordinate(VPF.createDocumentCoordinate(300.0, 200.0)))
    // A step of +10 in document x turns by 90 degrees into +10 in display y.
    assertAt(300.0, 210.0, rotated.toDisplayCoordinate(VPF.createDocumentCoordinate(310.0, 200.0)))
  }

  @Test
  fun `zooming about a pivot keeps the document point under it and scales the rest`() {
    // At scale 2 the pivot (300,200) shows document point (150,100); after zooming to 3, a 10-unit
    // document step becomes 30 display units.
    val zoomed = viewport.withTransforms(documentScaling = 2.0).withDocumentScaling(3.0, VPF.createDisplayCoordinate(300.0, 200.0))
    assertEquals(3.0, zoomed.documentScaling)
    assertAt(300.0, 200.0, zoomed.toDisplayCoordinate(VPF.createDocumentCoordinate(150.0, 100.0)))
    assertAt(330.0, 200.0, zoomed.toDisplayCoordinate(VPF.createDocumentCoordinate(160.0, 100.0)))
  }

  @Test
  fun `fitting scales to the largest size that fits and centers the document, keeping the rotation`() {
    // The largest scale that fits is min(800/400, 600/400) = 1.5.
    assertEquals(1.5, viewport.fitScale)
    val fitted = viewport.withTransforms(documentRotation = 90.0).withFitCenteredInsideDisplayBounds()
    assertEquals(1.5 to 90.0, fitted.documentScaling to fitted.documentRotation)
    // Centered means the document center (200,200) shows at the display center (400,300), with the
    // 90-degree turn kept.
    assertAt(400.0, 300.0, fitted.toDisplayCoordinate(VPF.createDocumentCoordinate(200.0, 200.0)))
  }

  @Test
  fun `the envelope is the display box around the turned document`() {
    // A 400x200 document fits at min(800/400, 600/200) = 2, which gives an 800x400 box centered
    // with y from 100 to 500.
    val wide = VPF.createViewport(display, VPF.createDocumentBounds(0.0, 400.0, 0.0, 200.0))
      .withFitCenteredInsideDisplayBounds()
    val upright = wide.documentBoundsEnvelope
    assertEquals(listOf(0.0, 800.0, 100.0, 500.0), listOf(upright.minX, upright.maxX, upright.minY, upright.maxY))

    // Turned 90 degrees about the center, the box becomes 400 wide and 800 tall around (400,300),
    // so it runs past the top and bottom of the display.
    val envelope = wide.withDocumentRotation(90.0, VPF.createDisplayCoordinate(400.0, 300.0)).documentBoundsEnvelope
    listOf(200.0, 600.0, -100.0, 700.0).zip(listOf(envelope.minX, envelope.maxX, envelope.minY, envelope.maxY))
      .forEach { (e, a) -> assertEquals(e, a, 1e-9) }
  }

  @Test
  fun `the matrix entries are m00 m01 m02 m10 m11 m12 and the two directions are inverses`() {
    val scaled = viewport.withTransforms(documentScaling = 2.0, displayRefPoint = VPF.createDisplayCoordinate(100.0, 50.0))
    // With no rotation the mapping is display = 2 * document + (100,50), which gives the entries
    // 2, 0, 100, 0, 2, 50.
    assertEquals(listOf(2.0, 0.0, 100.0, 0.0, 2.0, 50.0), scaled.documentToDisplayTransformMatrixEntries.toList())

    val turned = scaled.withTransforms(documentRotation = 30.0)
    // Kotlin destructuring on arrays reaches only five components, so the sixth entry is read by
    // index.
    val (a00, a01, a02, a10, a11) = turned.documentToDisplayTransformMatrixEntries
    val a12 = turned.documentToDisplayTransformMatrixEntries[5]
    val (b00, b01, b02, b10, b11) = turned.displayToDocumentTransformMatrixEntries
    val b12 = turned.displayToDocumentTransformMatrixEntries[5]
    // Composes the two 2x3 affine matrices, each with an implied last row 0 0 1; if they are
    // inverses, the product has identity entries.
    val product = listOf(
      a00 * b00 + a01 * b10, a00 * b01 + a01 * b11, a00 * b02 + a01 * b12 + a02,
      a10 * b00 + a11 * b10, a10 * b01 + a11 * b11, a10 * b02 + a11 * b12 + a12
    )
    listOf(1.0, 0.0, 0.0, 0.0, 1.0, 0.0).zip(product).forEach { (e, a) -> assertEquals(e, a, 1e-9) }
  }
}
