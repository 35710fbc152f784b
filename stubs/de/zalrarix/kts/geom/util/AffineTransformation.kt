/*
 * Stand-in for the AffineTransformation type of the maker's kts geometry library, which no
 * registry serves: it hands the work on to the JTS affine transformation (scale, translation and
 * rotation instances, compose, getInverse, getMatrixEntries, transform).
 */
package de.zalrarix.kts.geom.util

typealias AffineTransformation = org.locationtech.jts.geom.util.AffineTransformation
