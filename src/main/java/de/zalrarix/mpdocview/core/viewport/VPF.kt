package de.zalrarix.mpdocview.core.viewport

import de.zalrarix.mpdocview.core.viewport.internal.ViewportFactoryImpl

/**
 * Shorthand to create instances for the viewport-related types.
 */
val VPF : ViewportFactory = ViewportFactoryImpl()
