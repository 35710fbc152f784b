package de.zalrarix.mpdocview.core.viewport

/**
 * A coordinate on the display surface (such as paper or a window), described relative to the viewport size.
 *
 * The values of <code>x</code> and <code>y</code> must be between <code>0.0</code> and <code>1.0</code>
 * inclusive, and are relative to the viewport size, i.e. <code>0.0</code> means minimum display bounds value,
 * and <code>1.0</code> means maximum display bounds value.
 *
 * Objects of this type do not contain information about the relationship of normalized display and normalized
 * document coordinates. Conversion from and to the normalized document coordinates is done by the viewport.
 */
interface NormalizedDisplayCoordinate {
    /**
     * The interface cannot enforce the 0.0 to 1.0 range; NormalizedDisplayCoordinateImpl rejects
     * values outside it when constructed.
     */
    val x: Double
    val y: Double
}
