package de.zalrarix.mpdocview.core.viewport

/**
 * A coordinate on the document surface, described in absolute distances from a specified origin.
 *
 * The origin is set somewhere on the document, and the values of <code>x</code> and <code>y</code>
 * are distances from it. The <code>y</code> values grow towards the bottom of the document.
 *
 * Objects of this type do not contain information about the relationship of display and document coordinates.
 * Conversion from and to the display coordinates is done by the viewport.
 */
interface DocumentCoordinate {
    /**
     * Absolute distances in document units; unlike NormalizedDocumentCoordinate, the values are
     * not limited to 0.0 to 1.0.
     */
    val x: Double
    val y: Double
}
