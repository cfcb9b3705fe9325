/*
 * Interface for a callback that applies one key and value pair to a CacheBuilderSpec.
 */
package unnamed;

import com.google.common.cache.CacheBuilderSpec;

public interface CacheSpecApplier {
    void applySpec(CacheBuilderSpec cacheBuilderSpec, String key, String value);
}
