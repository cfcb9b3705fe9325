package coil.request

import android.graphics.drawable.Drawable
import coil.decode.DataSource
import coil.memory.MemoryCache

/**
 * The result of an image request.
 */
sealed class ImageResult {

    /**
     * The request that produced this result.
     */
    abstract val request: ImageRequest

    /**
     * The resulting image - or `null` if there is no final image.
     */
    abstract val drawable: Drawable?

    /**
     * The metadata associated with the request.
     */
    data class Metadata(
        val memoryCacheKey: MemoryCache.Key?,
        val isSampled: Boolean,
        val dataSource: DataSource,
        val isPlaceholderMemoryCacheKeyPresent: Boolean
    )
}
