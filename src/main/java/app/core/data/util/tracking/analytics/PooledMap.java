/*
 * Pairs an entry store with a key type made of an object and two ints, whose instances are reused
 * through a shared pool.
 */
package app.core.data.util.tracking.analytics;

import java.util.ArrayDeque;

/**
 * Holds an entry store and a pool of reusable keys made of an object and two ints.
 */
public final class PooledMap<A, B> {

  public static final class PoolKey<A> {

    public static final ArrayDeque<PoolKey> POOL;

    static {
      char[] charTable = PoolUtil.CHAR_TABLE;
      POOL = new ArrayDeque<>(0);
    }

    /**
     * Takes a key from the pool under the pool's lock, or creates one when the pool is empty. It
     * then resets row and column to 0 and sets the key.
     */
    public static PoolKey obtain(Object key) {
      PoolKey result;
      synchronized (POOL) {
        result = POOL.poll();
      }
      if (result == null) {
        result = new PoolKey<>();
      }
      result.key = key;
      result.column = 0;
      result.row = 0;
      return result;
    }

    public int row;
    public int column;
    public A key;

    @Override
    public final boolean equals(Object other) {
      if (!(other instanceof PoolKey)) return false;
      PoolKey poolKey = (PoolKey) other;
      return column == poolKey.column && row == poolKey.row && key.equals(poolKey.key);
    }

    @Override
    public final int hashCode() {
      // Equality and hashing need a non-null key. For example, row 1 and column 2 give (31 + 2) *
      // 31 = 1023, plus the key's hash.
      int result = (row * 31 + column) * 31;
      return key.hashCode() + result;
    }
  }

  public final EntryStore entries = new EntryStore();
}
