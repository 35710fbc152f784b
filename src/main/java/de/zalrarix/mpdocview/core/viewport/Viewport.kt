package de.zalrarix.mpdocview.core.viewport

/**
 * Describes the settings of a viewport, and can be used for transformations from and to the document coordinate
 * system, and vice versa.
 *
 * The settings entail:
 *  - the subset of the display/document surfaces, described by display/document bounds
 *    (<code>displayBounds, documentBounds</code>)
 *  - the transformation matrix from document to display and vice versa
 *    (<code>documentToDisplayTransform, displayToDocumentTransform</code>)
 *  - additional settings used to create the transformation matrix
 *    (<code>documentRotation, documentScaling, displayRefPoint, documentRefPoint</code>)
 *
 * Objects of this type are immutable, and initially set to a state where the document is an identity mapping
 * to the display, i.e. <code>documentToDisplayTransform == displayToDocumentTransform == identity</code>.
 *
 * The 'derived' methods create new Viewport objects that describe a viewport that has one or more settings
 * modified in comparison to this viewport.
 */
interface Viewport {

  //////////////////////////////////////////////////////////////////
  // Getters that define the viewport.
  //
  val normalizedDisplayCenter : NormalizedDisplayCoordinate
  val normalizedDocumentCenter : NormalizedDocumentCoordinate

  /**
   * These bounds mark the covered parts of both surfaces; normalized coordinates and the
   * normalized centers are fractions of them.
   */
  val displayBounds : DisplayBounds
  val documentBounds : DocumentBounds

  /**
   * Rotation and scaling, together with the two reference points below, are the inputs from which
   * the document-to-display transform is built.
   */
  val documentRotation : Double
  val documentScaling : Double

  /**
   * Both reference points are absolute; withNormalizedRefPoints and withBothRefPoints accept the
   * other coordinate forms.
   */
  val displayRefPoint : DisplayCoordinate
  val documentRefPoint : DocumentCoordinate

  //////////////////////////////////////////////////////////////////
  // Getters for further properties of the viewport.
  //

  /**
   * The envelope of the document bounds, in display coordinates.
   */
  val documentBoundsEnvelope : DisplayBounds

  /**
   * The highest possible document scaling that does not move any document edges beyond the display bounds exterior.
   */
  val fitScale : Double

  /**
   * The transform matrix entries from document to display.
   */
  val documentToDisplayTransformMatrixEntries : DoubleArray

  /**
   * The transform matrix entries from display to document.
   */
  val displayToDocumentTransformMatrixEntries : DoubleArray

  //////////////////////////////////////////////////////////////////
  // Methods to create derived viewports, with modifications as explained in the descriptions.
  //
  fun withBounds(
    displayBounds: DisplayBounds = this.displayBounds,
    documentBounds: DocumentBounds = this.documentBounds
  ): Viewport
  /**
   * Every argument defaults to the current setting, so callers name only what changes; like all
   * derived methods it returns a new viewport and leaves this one unchanged.
   */
  fun withTransforms(
    documentRotation: Double = this.documentRotation,
    documentScaling: Double = this.documentScaling,
    displayRefPoint: DisplayCoordinate = this.displayRefPoint,
    documentRefPoint: DocumentCoordinate = this.documentRefPoint
  ): Viewport

  /**
   * Here the defaults are null, not the current reference points, so an omitted argument reaches
   * the implementation as null.
   */
  fun withNormalizedRefPoints(
    normalizedDisplayRefPoint: NormalizedDisplayCoordinate? = null,
    normalizedDocumentRefPoint: NormalizedDocumentCoordinate? = null
  ): Viewport

  /**
   * Returns a new viewport, identical to this one, except that both the display and document reference points
   * are placed at the specified display coordinate.
   */
  fun withBothRefPoints(displayRefPoint: DisplayCoordinate): Viewport

  /**
   * Returns a new viewport, identical to this one, except that both the display and document reference points
   * are placed at the specified document coordinate.
   */
  fun withBothRefPoints(documentRefPoint: DocumentCoordinate): Viewport

  /**
   * Returns a new viewport, identical to this one, except that both the display and document reference points
   * are placed at the specified display coordinate described relative to the display bounds size.
   */
  fun withBothRefPoints(normalizedDisplayRefPoint: NormalizedDisplayCoordinate): Viewport

  /**
   * Returns a new viewport, identical to this one, except that both the display and document reference points
   * are placed at the specified document coordinate described relative to the document bounds size.
   */
  fun withBothRefPoints(normalizedDocumentRefPoint: NormalizedDocumentCoordinate): Viewport
  /**
   * The pivot is given in display coordinates, unlike the document reference point passed to
   * withTransforms.
   */
  fun withDocumentRotation(documentRotation: Double, pivot: DisplayCoordinate): Viewport
  fun withDocumentScaling(documentScaling: Double, pivot: DisplayCoordinate): Viewport
  fun withFitCenteredInsideDisplayBounds(): Viewport


  //////////////////////////////////////////////////////////////////
  // Methods to perform the actual coordinate transformation.
  //
  /**
   * Transforms a display coordinate to document coordinate.
   */
  fun toDocumentCoordinate(displayCoordinate: DisplayCoordinate): DocumentCoordinate

  /**
   * Transforms a document coordinate to display coordinate.
   */
  fun toDisplayCoordinate(documentCoordinate: DocumentCoordinate): DisplayCoordinate

  /**
   * Returns the display coordinate described by a normalized display coordinate.
   */
  fun displayCoordinateFor(normalizedDisplayCoordinate: NormalizedDisplayCoordinate): DisplayCoordinate

  /**
   * Returns the document coordinate described by a normalized document coordinate.
   */
  fun documentCoordinateFor(normalizedDocumentCoordinate: NormalizedDocumentCoordinate): DocumentCoordinate

}
