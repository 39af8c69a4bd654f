/*
 * Builds a disk cache from a size limit, a base, a file store and a dispatcher, and keeps the file
 * store next to it.
 */
package unnamed;

public final class DiskCacheHolder {
    public final FileStore fileSystem;
    public final coil.disk.a diskCache;

    public DiskCacheHolder(long maxSize, SecureBase secureBase, FileStore fileSystem, WorkDispatcher dispatcher) {
        this.fileSystem = fileSystem;
        this.diskCache = new coil.disk.a(maxSize, secureBase, fileSystem, dispatcher);
    }
}
