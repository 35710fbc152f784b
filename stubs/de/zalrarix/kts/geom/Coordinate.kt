/*
 * Stand-in for the Coordinate type of the maker's kts geometry library, which no registry serves:
 * it hands the work on to the JTS coordinate (x and y fields, value equality).
 */
package de.zalrarix.kts.geom

typealias Coordinate = org.locationtech.jts.geom.Coordinate
