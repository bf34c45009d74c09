/*
 * Declares the contract for cache keys: value equality, a matching hash code, and feeding their
 * contents into a MessageDigest, with UTF-8 as the shared charset.
 */
package app.cache;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey {
    Charset CHARSET = Charset.forName("UTF-8");
    boolean equals(Object obj);

    int hashCode();

    void updateDiskCacheKey(MessageDigest messageDigest);

}
