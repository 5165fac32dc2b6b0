// Plain stand-in of Fresco's native-only memory-type-native module.
package com.facebook.imagepipeline.memory;

import com.facebook.common.memory.MemoryTrimmableRegistry;

/**
 * Plain stand-in for Fresco's memory-type-native module, whose chunks live in native memory
 * (libimagepipeline.so, built for Android only). Fresco's PoolFactory finds this pool by name for
 * its default chunk type; here it hands out the served Java buffer chunks of memory-type-java.
 */
public class NativeMemoryChunkPool extends BufferMemoryChunkPool {

    public NativeMemoryChunkPool(MemoryTrimmableRegistry memoryTrimmableRegistry, PoolParams poolParams,
            PoolStatsTracker nativeMemoryChunkPoolStatsTracker) {
        super(memoryTrimmableRegistry, poolParams, nativeMemoryChunkPoolStatsTracker);
    }
}
