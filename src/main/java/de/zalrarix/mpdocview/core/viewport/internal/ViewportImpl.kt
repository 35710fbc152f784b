/*
 * Holds an immutable document viewport: a DefiningViewportState made of display bounds, document
 * bounds, rotation, scaling and a pair of reference points. From that state the constructor builds
 * the transform between document and display coordinates. Each with… method copies the state and
 * wraps it in a new ViewportImpl, so an instance keeps its transforms for its whole lifetime.
 * Rotation and scaling changes first pin their pivot as both reference points. Equality and
 * hashing look only at the defining state.
 */
package de.zalrarix.mpdocview.core.viewport.internal

import de.zalrarix.mpdocview.core.viewport.DisplayBounds
import de.zalrarix.mpdocview.core.viewport.DisplayCoordinate
import de.zalrarix.mpdocview.core.viewport.DocumentBounds
import de.zalrarix.mpdocview.core.viewport.DocumentCoordinate
import de.zalrarix.mpdocview.core.viewport.NormalizedDisplayCoordinate
import de.zalrarix.mpdocview.core.viewport.NormalizedDocumentCoordinate
import de.zalrarix.mpdocview.core.viewport.Viewport
import kotlin.math.max
import kotlin.math.min

class ViewportImpl private constructor(
    private val definingViewportState: DefiningViewportState
) : Viewport {

    constructor() : this(DefiningViewportState())

    /**
     * Starts unrotated at scaling 1 with both reference points at the minXY corners, so each
     * document point p lands on p plus the difference between the two minXY corners.
     */
    constructor(displayBounds: DisplayBounds, documentBounds: DocumentBounds) : this(
        DefiningViewportState(
            displayBounds = displayBounds,
            documentBounds = documentBounds,
            documentRotation = 0.0,
            documentScaling = 1.0,
            displayRefPoint = displayBounds.minXY,
            documentRefPoint = documentBounds.minXY
        )
    )

    override val normalizedDisplayCenter: NormalizedDisplayCoordinate
        get() = _normalizedDisplayCenter

    override val displayBounds: DisplayBounds
        get() = definingViewportState.displayBounds

    override val documentBounds: DocumentBounds
        get() = definingViewportState.documentBounds

    override val normalizedDocumentCenter: NormalizedDocumentCoordinate
        get() = _normalizedDocumentCenter

    override val documentRotation: Double
        get() = definingViewportState.documentRotation

    override val documentScaling: Double
        get() = definingViewportState.documentScaling

    override val displayRefPoint: DisplayCoordinate
        get() = definingViewportState.displayRefPoint

    override val documentRefPoint: DocumentCoordinate
        get() = definingViewportState.documentRefPoint

    /**
     * Maps the four document corners to the display and takes their axis-aligned bounding box, so
     * under rotation it encloses the tilted document. For example, with scaling 2, no rotation and
     * both reference points at the origin, document 0..100 by 0..50 gives display 0..200 by
     * 0..100.
     */
    override val documentBoundsEnvelope: DisplayBounds get() {
        val ul = toDisplayCoordinate(DocumentCoordinateImpl(documentBounds.minX, documentBounds.minY))

        val ll = toDisplayCoordinate(DocumentCoordinateImpl(documentBounds.minX, documentBounds.maxY))

        val lr = toDisplayCoordinate(DocumentCoordinateImpl(documentBounds.maxX, documentBounds.maxY))

        val ur = toDisplayCoordinate(DocumentCoordinateImpl(documentBounds.maxX, documentBounds.minY))

        val minX = min(ll.x, min(ul.x, min(ur.x, lr.x)))
        val maxX = max(ll.x, max(ul.x, max(ur.x, lr.x)))
        val minY = min(ll.y, min(ul.y, min(ur.y, lr.y)))
        val maxY = max(ll.y, max(ul.y, max(ur.y, lr.y)))
        return DisplayBoundsImpl(
            minX, maxX, minY, maxY
        )
    }

    /**
     * Takes the smaller axis ratio so the unrotated document fits on both axes: an 800x600 display
     * and a 400x400 document give min(2.0, 1.5) = 1.5. A zero document width or height gives
     * infinity or NaN through Double division.
     */
    override val fitScale: Double
        get() {
            val scaleX = displayBounds.width / documentBounds.width
            val scaleY = displayBounds.height / documentBounds.height

            return min(scaleX, scaleY)
        }

    override val documentToDisplayTransformMatrixEntries: DoubleArray
        get() = derivedViewportState.documentToDisplayTransform.getMatrixEntries()

    override val displayToDocumentTransformMatrixEntries: DoubleArray
        get() = derivedViewportState.displayToDocumentTransform.getMatrixEntries()

    /**
     * The transforms are built once, in the constructor, from the state the instance was created
     * with.
     */
    private val derivedViewportState: DerivedViewportState =
        DerivedViewportState(documentToDisplayTransform = documentToDisplayTransform(definingViewportState))

    /**
     * Rotation, scaling and reference points keep their values, so the document-to-display
     * transform stays the same because it uses no bounds; only the normalized lookups change.
     */
    override fun withBounds(displayBounds: DisplayBounds, documentBounds: DocumentBounds): Viewport {
        val newDefiningViewportState = definingViewportState.copy(
            displayBounds = displayBounds,
            documentBounds = documentBounds
        )
        return if (newDefiningViewportState !== definingViewportState) {
            ViewportImpl(newDefiningViewportState)
        } else this
    }

    /**
     * Arguments that a caller leaves out take their defaults from the Viewport declaration, and
     * withDocumentRotation and withDocumentScaling rely on this.
     */
    override fun withTransforms(
        documentRotation: Double,
        documentScaling: Double,
        displayRefPoint: DisplayCoordinate,
        documentRefPoint: DocumentCoordinate
    ): Viewport {
        val newDefiningViewportState = definingViewportState.copy(
            documentRotation = documentRotation,
            documentScaling = documentScaling,
            displayRefPoint = displayRefPoint,
            documentRefPoint = documentRefPoint
        )
        return if (newDefiningViewportState !== definingViewportState) {
            ViewportImpl(newDefiningViewportState)
        } else this
    }

    /**
     * A null argument keeps that reference point, and each non-null one is resolved through the
     * current bounds. The two points are set independently, and documentRefPoint always lands on
     * displayRefPoint, so an unmatched pair shifts the document.
     */
    override fun withNormalizedRefPoints(
        normalizedDisplayRefPoint: NormalizedDisplayCoordinate?,
        normalizedDocumentRefPoint: NormalizedDocumentCoordinate?
    ): Viewport {
        var newDefiningViewportState = definingViewportState
        normalizedDisplayRefPoint?.also { normalizedDisplayRef ->
            newDefiningViewportState = newDefiningViewportState.copy(
                displayRefPoint = displayCoordinateFor(normalizedDisplayRef)
            )
        }

        normalizedDocumentRefPoint?.also { normalizedDocumentRef ->
            newDefiningViewportState = newDefiningViewportState.copy(
                documentRefPoint = documentCoordinateFor(normalizedDocumentRef)
            )
        }
        return if (newDefiningViewportState !== definingViewportState) {
            ViewportImpl(newDefiningViewportState)
        } else this
    }


    override fun withBothRefPoints(displayRefPoint: DisplayCoordinate): Viewport {
        val newDocRef = toDocumentCoordinate(displayRefPoint)
        return if (this.displayRefPoint === displayRefPoint && documentRefPoint === newDocRef) {
            this
        } else {
            ViewportImpl(
                definingViewportState = definingViewportState.copy(
                    displayRefPoint = displayRefPoint,
                    documentRefPoint = newDocRef
                )
            )
        }
    }

    /**
     * This is the mirror case: the document point keeps its current display position and becomes
     * the pivot.
     */
    override fun withBothRefPoints(documentRefPoint: DocumentCoordinate): Viewport {
        val newDisplayRef = toDisplayCoordinate(documentRefPoint)
        return if (this.documentRefPoint === documentRefPoint && displayRefPoint === newDisplayRef) {
            this
        } else {
            ViewportImpl(
                definingViewportState = definingViewportState.copy(
                    displayRefPoint = newDisplayRef,
                    documentRefPoint = documentRefPoint
                )
            )
        }
    }

    /**
     * The normalized point is resolved against displayBounds, so (0.5, 0.5) pins the display
     * center.
     */
    override fun withBothRefPoints(normalizedDisplayRefPoint: NormalizedDisplayCoordinate): Viewport {
        return withBothRefPoints(displayRefPoint = displayCoordinateFor(normalizedDisplayRefPoint))
    }

    override fun withBothRefPoints(normalizedDocumentRefPoint: NormalizedDocumentCoordinate): Viewport {
        return withBothRefPoints(documentRefPoint = documentCoordinateFor(normalizedDocumentRefPoint))
    }

    /**
     * The rotation is set absolutely in degrees, not added to the current angle, and it turns
     * about the pinned pivot.
     */
    override fun withDocumentRotation(documentRotation: Double, pivot: DisplayCoordinate): Viewport =
        withBothRefPoints(pivot).withTransforms(documentRotation = documentRotation)

    /**
     * For example, going from scaling 1 to 2 around pivot (100, 50) keeps the document point at
     * (100, 50) in place and doubles every other distance from it.
     */
    override fun withDocumentScaling(documentScaling: Double, pivot: DisplayCoordinate): Viewport =
        withBothRefPoints(pivot).withTransforms(documentScaling = documentScaling)

    /**
     * Pairs the display center with the document center at fitScale, which is computed from
     * unrotated sizes.
     */
    override fun withFitCenteredInsideDisplayBounds(): Viewport =
        withTransforms(
            documentScaling = fitScale,
            displayRefPoint = displayCoordinateFor(normalizedDisplayCoordinate = normalizedDisplayCenter),
            documentRefPoint = documentCoordinateFor(normalizedDocumentCoordinate = normalizedDocumentCenter)
        )


    /**
     * The derived transforms are left out because they are computed from the defining state.
     */
    override fun hashCode(): Int = definingViewportState.hashCode()
    override fun equals(other: Any?): Boolean =
        other is ViewportImpl && definingViewportState == other.definingViewportState

    /**
     * Only DisplayCoordinateImpl is accepted, and any other implementation fails the cast with
     * ClassCastException. The transform writes into the new result's coordinate.
     */
    override fun toDocumentCoordinate(displayCoordinate: DisplayCoordinate): DocumentCoordinate {
        val result = DocumentCoordinateImpl(x = 0.0, y = 0.0)
        derivedViewportState.displayToDocumentTransform.transform(
            (displayCoordinate as DisplayCoordinateImpl).coordinate,
            result.coordinate
        )
        return result
    }

    override fun toDisplayCoordinate(documentCoordinate: DocumentCoordinate): DisplayCoordinate {
        val result = DisplayCoordinateImpl(x = 0.0, y = 0.0)
        derivedViewportState.documentToDisplayTransform.transform(
            (documentCoordinate as DocumentCoordinateImpl).coordinate,
            result.coordinate
        )
        return result
    }

    /**
     * Interpolates across the bounds: minX 100, width 800 and normalized x 0.25 give 300. Values
     * outside 0..1 land outside the bounds.
     */
    override fun displayCoordinateFor(normalizedDisplayCoordinate: NormalizedDisplayCoordinate): DisplayCoordinate =
        DisplayCoordinateImpl(
            x = definingViewportState.displayBounds.minX + normalizedDisplayCoordinate.x * definingViewportState.displayBounds.width,
            y = definingViewportState.displayBounds.minY + normalizedDisplayCoordinate.y * definingViewportState.displayBounds.height
        )

    override fun documentCoordinateFor(normalizedDocumentCoordinate: NormalizedDocumentCoordinate): DocumentCoordinate =
        DocumentCoordinateImpl(
            x = definingViewportState.documentBounds.minX + normalizedDocumentCoordinate.x * definingViewportState.documentBounds.width,
            y = definingViewportState.documentBounds.minY + normalizedDocumentCoordinate.y * definingViewportState.documentBounds.height
        )


}
