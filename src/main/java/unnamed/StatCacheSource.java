package unnamed;

/**
 * Where the statistics cache sends its batches.
 */
public interface StatCacheSource {
}
