package net.minecraft;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Minecraft's client world (class_638): block entities by position, the chunks that
 * are loaded and the game time. A block entity in an unloaded chunk is not seen until it loads.
 */
public class class_638 {
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    private final Set<Long> loadedChunks = new HashSet<>();
    private long time;

    public boolean method_8477(class_2338 pos) {
        return loadedChunks.contains(chunk(pos.method_10263() >> 4, pos.method_10260() >> 4));
    }

    public class_2586 method_8321(class_2338 pos) {
        // No build-height check here; the game gives null outside the world's height.
        return method_8477(pos) ? blockEntities.get(pos) : null;
    }

    public List<class_2586> method_72019() {
        return blockEntities.values().stream().filter(be -> method_8477(be.method_11016())).toList();
    }

    public long method_8510() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void addBlockEntity(class_2586 blockEntity) {
        blockEntities.put(blockEntity.method_11016(), blockEntity);
    }

    public void removeBlockEntity(class_2338 pos) {
        blockEntities.remove(pos);
    }

    public void setChunkLoaded(int chunkX, int chunkZ, boolean loaded) {
        if (loaded) loadedChunks.add(chunk(chunkX, chunkZ));
        else loadedChunks.remove(chunk(chunkX, chunkZ));
    }

    private static long chunk(int chunkX, int chunkZ) {
        return ((long) chunkX << 32) | (chunkZ & 0xFFFFFFFFL);
    }
}
