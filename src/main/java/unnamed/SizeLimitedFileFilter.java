/*
 * Disk usage policy that keeps files while their total size stays within a fixed limit, ignoring
 * the file count.
 */
package unnamed;

import java.io.File;

/**
 * 文件大小过滤器
 */
public class SizeLimitedFileFilter extends DiskUsagePolicy {

    private final long maxSize;


    public SizeLimitedFileFilter(long maxSize) {
        // Zero or negative limits are rejected.
        if (maxSize <= 0) {
            throw new IllegalArgumentException("Max size must be positive number!");
        }
        this.maxSize = maxSize;
    }


    @Override
    protected boolean acceptFile(File file, long size, int count) {
        // With maxSize 1000, a size of 1000 is accepted and 1001 is not.
        return size <= maxSize;
    }

}
