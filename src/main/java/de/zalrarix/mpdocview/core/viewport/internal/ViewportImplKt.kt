/*
 * Builds the document-to-display affine transform from a viewport's defining state, and holds the
 * normalized center constants.
 */
@file:JvmName("ViewportImplKt")

package de.zalrarix.mpdocview.core.viewport.internal

import de.zalrarix.mpdocview.core.viewport.NormalizedDisplayCoordinate
import de.zalrarix.mpdocview.core.viewport.NormalizedDocumentCoordinate
import org.locationtech.jts.geom.util.AffineTransformation
import kotlin.math.PI

/**
 * Converts degrees to radians for the JTS rotation; for example, 90 gives PI/2.
 */
private fun Double.toRadians(): Double {
    return this * PI / 180
}

/**
 * Applies scaling, then translation, then rotation about displayRefPoint, because JTS compose
 * applies the receiver first. With scaling 2, documentRefPoint (10, 10) and displayRefPoint (100,
 * 50), tx = 80 and ty = 30, so (10, 10) goes to (20, 20) and then to (100, 50), where the rotation
 * leaves it.
 */
internal fun documentToDisplayTransform(definingViewportState: DefiningViewportState): AffineTransformation {

    // Translation that moves the scaled document reference point onto the display reference point.
    val tx = definingViewportState.displayRefPoint.x -
            definingViewportState.documentScaling * definingViewportState.documentRefPoint.x
    val ty = definingViewportState.displayRefPoint.y -
            definingViewportState.documentScaling * definingViewportState.documentRefPoint.y

    val scaleTrafo = AffineTransformation.scaleInstance(
        definingViewportState.documentScaling, definingViewportState.documentScaling
    )

    val translationTrafo = AffineTransformation.translationInstance(tx, ty)

    val rotationTrafo = AffineTransformation.rotationInstance(
        definingViewportState.documentRotation.toRadians(),
        definingViewportState.displayRefPoint.x,
        definingViewportState.displayRefPoint.y
    )

    return scaleTrafo.compose(translationTrafo).compose(rotationTrafo)
}

/**
 * The middle of the bounds, as used by the normalized lookups in ViewportImpl.
 */
internal val _normalizedDisplayCenter: NormalizedDisplayCoordinate =
    NormalizedDisplayCoordinateImpl(x = 0.5, y = 0.5)
val _normalizedDocumentCenter: NormalizedDocumentCoordinate =
    NormalizedDocumentCoordinateImpl(x = 0.5, y = 0.5)
