package com.cynevia.zhuanche.customer;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loaders are grouped by key, and the order of keys sets the order in which both lookups return
 * matches. Keys with no entries are allowed and skipped.
 */
public class LoaderRegistry {

  private final List<String> keys = new ArrayList<String>();
  private final Map<String, List<Entry<?, ?>>> entriesByKey =
      new HashMap<String, List<Entry<?, ?>>>();

  /** Puts the given keys first, in order, followed by any previously known keys not among them. */
  public synchronized void reorderKeys2(List<String> orderedKeys) {
    // The old order is copied before clearing so that keys missing from orderedKeys can be
    // appended after it, in their previous relative order.
    List<String> previousKeys = new ArrayList<String>(keys);
    keys.clear();
    // Keys in orderedKeys are taken as given, including duplicates and keys that have no entries
    // yet.
    keys.addAll(orderedKeys);

    for (String previousKey : previousKeys) {
      if (!orderedKeys.contains(previousKey)) {
        keys.add(previousKey);
      }
    }
  }

  /**
   * Returns a non-null, possibly empty, list of resource classes for the model and resource class.
   */
  public synchronized <T, R> List<Class<R>> findResourceClasses(
      Class<T> modelClass, Class<R> resourceClass) {
    List<Class<R>> result = new ArrayList<Class<R>>();
    for (String key : keys) {
      List<Entry<?, ?>> entries = entriesByKey.get(key);
      // A key placed by reorderKeys2 may have nothing registered under it.
      if (entries == null) continue;
      for (Entry<?, ?> entry : entries) {
        if (entry.handles(modelClass, resourceClass)) {
          // A resource class is listed once, at the position of its first matching entry.
          if (!result.contains(entry.resourceClass)) {
            result.add((Class<R>) entry.resourceClass);
          }
        }
      }
    }
    return result;
  }

  /**
   * Returns every registered loader, in key order, that handles the model and resource class.
   */
  @SuppressWarnings("unchecked")
  public synchronized <T, R> List<ResourceDecoder<T, R>> findLoaders(
      Class<T> modelClass, Class<R> resourceClass) {
    List<ResourceDecoder<T, R>> result = new ArrayList<ResourceDecoder<T, R>>();
    for (String key : keys) {
      List<Entry<?, ?>> entries = entriesByKey.get(key);
      if (entries == null) continue;
      for (Entry<?, ?> entry : entries) {
        if (entry.handles(modelClass, resourceClass)) {
          // Every match is kept, so two loaders for the same classes both appear, in key order and
          // then in registration order.
          result.add((ResourceDecoder<T, R>) entry.loader);
        }
      }
    }
    return result;
  }

  public synchronized <T, R> void register(String key, ResourceDecoder<T, R> loader,
                                           Class<T> dataClass, Class<R> resourceClass) {
    Entry entry = new Entry<T, R>(dataClass, resourceClass, loader);
    getOrCreateEntries(key).add(entry);
  }

  private synchronized List<Entry<?, ?>> getOrCreateEntries(String key) {
    // A key seen before keeps its place. Only a new key goes to the end.
    if (!keys.contains(key)) {
      // Add the new key at the end so it is the lowest priority.
      keys.add(key);
    }

    List<Entry<?, ?>> entries = entriesByKey.get(key);
    if (entries == null) {
      entries = new ArrayList<Entry<?, ?>>();
      entriesByKey.put(key, entries);
    }

    return entries;
  }

  /** Contains an individual loader registered for a given model and resource. */
  private static class Entry<T, R> {
    private final Class<T> modelClass;
    final Class<R> resourceClass;
    final ResourceDecoder<T, R> loader;

    public Entry(Class<T> modelClass, Class<R> resourceClass, ResourceDecoder<T, R> loader) {
      this.modelClass = modelClass;
      this.resourceClass = resourceClass;
      this.loader = loader;
    }

    /**
     * The entry's model class must accept the requested model, and the requested resource class
     * must accept the entry's resource. An entry for (Object, String) handles (Integer,
     * CharSequence) but not (Integer, Integer).
     */
    public boolean handles(Class<?> modelClass, Class<?> resourceClass) {
      return this.modelClass.isAssignableFrom(modelClass) && resourceClass.isAssignableFrom(this.resourceClass);
    }
  }
}
