/*
 * Merges remote and built-in Properties into one set that the getters read. Every setter except
 * setProperty rebuilds that set: remote entries go in first, then built-in entries whose base key
 * remote lacks. Keys of the form base@@suffix are resolved through a priority table of known
 * suffixes, so the highest-priority variant of a base key wins. Typed getters parse the merged
 * value, retry with the raw built-in value, and otherwise return the caller's default.
 */
package com.fenlazo.util.java;

import com.fenlazo.util.debug.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * Configuration support.
 * <p>
 * Configuration values can be in one of two sources:
 * <ul>
 * <li><STRONG>Built-in</STRONG> (local) properties.
 * <li><STRONG>Remote</STRONG> properties.
 * </ul>
 * Remote values take precedence over built-ins.
 */
public class Conf {

  /** The built-in configurations. */
  private static Properties builtinProperties = new Properties();
  /** The remote configurations. */
  private static Properties remoteProperties = new Properties();
  /** The property set in use. */
  private static Properties properties = new Properties();
  /** Priority of each known suffix. */
  private static HashMap<String,Integer> suffixIndexes = new HashMap<String,Integer>();
  /** Current highest priority for each suffixed key. */
  private static HashMap<String,Integer> suffixLevels = null;


  /** Not instantiable. */
  private Conf() {
  }

  /**
   * Update the local properties and rebuild.
   * 
   * @param builtinProperties
   */
  public static void setLocalProperties(Properties builtinProperties) {
    // Copying into a new Properties keeps later changes to the caller's object from leaking in;
    // unlike the remote setters, there is no null check here.
    Properties conf = new Properties();
    conf.putAll(builtinProperties);
    Conf.builtinProperties = conf;
    rebuildProperties();
  }

  /**
   * Update the remote properties and rebuild.
   * 
   * @param remoteProperties
   */
  public static void setRemoteProperties(Properties remoteProperties) {
    Properties conf = new Properties();
    // A null argument is treated as an empty remote set, which lets the built-ins supply every
    // key.
    if (remoteProperties != null) {
      conf.putAll(remoteProperties);
    }
    Conf.remoteProperties = conf;
    rebuildProperties();
  }

  /**
   * Update the remote properties from a map and rebuild.
   * 
   * @param remoteProperties
   */
  public static void setRemoteProperties(Map<String,String> remoteProperties) {
    Properties conf = new Properties();
    if (remoteProperties != null) {
      conf.putAll(remoteProperties);
    }
    Conf.remoteProperties = conf;
    rebuildProperties();
  }

  /**
   * Set or remove a property in the merged properties.
   * 
   * @param key
   * @param value
   */
  public static void setProperty(String key, String value) {
    // suffixLevels is null outside a rebuild, so mergeProperty does no priority tracking here: a
    // known-suffixed key overwrites its base key outright and an unknown suffix is dropped. A null
    // value removes the key exactly as given, suffix included. Either change is lost at the next
    // rebuild.
    if (value != null) {
      mergeProperty(properties, key, value);
    } else {
      properties.remove(key);
    }
  }

  /**
   * Set the known suffixes; later suffixes have higher priority.
   * 
   * @param suffixes
   */
  public static void setSpecificSuffixes(Collection<String> suffixes) {
    // Priorities start at 1 in iteration order, which leaves 0 for unsuffixed keys. For suffixes
    // [dev, prod], dev gets 1 and prod gets 2, and a repeated suffix keeps its later index.
    HashMap<String,Integer> map = new HashMap<String,Integer>(suffixes.size());
    int i = 1;
    for (String suffix : suffixes) {
      Object[] a = { suffix, i };
      map.put(suffix, i);
      i++;
    }
    suffixIndexes = map;
    rebuildProperties();
  }

  /**
   * Rebuild the merged properties.
   */
  private static synchronized void rebuildProperties() {
    Properties props = new Properties();
    // Discard previous merge data
    suffixLevels = new HashMap<String,Integer>();
    for (Map.Entry<Object,Object> entry : remoteProperties.entrySet()) {
      mergeProperty(props, entry.getKey() + "", entry.getValue() + "");
    }
    // remoteMerged snapshots the remote-only result, so built-in entries written into props do not
    // block other built-ins for the same base key.
    Properties remoteMerged = new Properties();
    remoteMerged.putAll(props);
    for (Map.Entry<Object,Object> entry : builtinProperties.entrySet()) {
      String key = "" + entry.getKey();
      String value = "" + entry.getValue();
      int sep = key.indexOf("@@");
      // A key whose "@@" is absent or at index 0 is used whole, which matches how mergeProperty
      // stores it.
      String baseKey = sep > 0 ? key.substring(0, sep) : key;
      // Remote values are stored under their base key, so any remote value excludes every built-in
      // variant. With remote timeout=5 and built-in timeout@@prod=9, the result is 5 whatever
      // prod's priority. A remote entry with an unknown suffix was dropped above and does not
      // block built-ins.
      if (remoteMerged.getProperty(baseKey) == null) {
        mergeProperty(props, key, value);
      }
    }
    // Clearing suffixLevels ends priority tracking, and properties is replaced only after the new
    // set is complete.
    suffixLevels = null;
    properties = props;
  }

  /**
   * Set one property to the properties set. Attempts to merge data from previously highest level target.
   * 
   * @param props
   *          The properties set to add the property to.
   * @param key
   *          The key of the property.
   * @param value
   *          The value of the property.
   */
  private static void mergeProperty(Properties props, String key, String value) {
    // Any key under this prefix turns tracing on, whatever its value, and nothing here turns it
    // off.
    if (key.startsWith("log.level.")) {
      Log.traceEnabled = true;
    }

    // The split needs a non-empty base, so a key starting with "@@" is stored as written with
    // priority 0.
    int i = key.indexOf("@@");
    int pri = 0;
    if (i > 0) {
      // Long form expression, separate priority and base key
      String baseKey = key.substring(0, i);
      String suffix = key.substring(i + 2);
      Object[] a = { baseKey, suffix };
      Integer suffixPri = suffixIndexes.get(suffix);
      if (suffixPri == null) {
        // Unknown suffix, drop.
        return;
      }
      // Set priority and key.
      pri = suffixPri;
      key = baseKey;
    }
    Integer bestPri = null;
    if (suffixLevels != null) {
      bestPri = suffixLevels.get(key);
    }
    if (bestPri != null) {

      // An equal priority also writes, so among same-priority entries the last one iterated wins,
      // and Properties iteration order is unspecified. "a" (0) arriving after "a@@prod" (2) is
      // dropped, while "a@@prod" arriving after "a" replaces it.
      if (pri >= bestPri) {
        // This is a high priority entry, write.
        props.put(key, value);
        suffixLevels.put(key, pri);
        Object[] a = { key };
      } else {
        // Not overriding an exsting entry. Drop.
        Object[] a = { key };
      }
    } else {
      // The first entry seen for a key is always written; its priority is recorded only during a
      // rebuild.
      props.put(key, value);
      if (suffixLevels != null) {
        suffixLevels.put(key, pri);
      }
    }
  }

  /**
   * Attempts to read an CSV (comma separated) string.
   * 
   * @param key
   *          Key to retrieve from the configuration.
   * @return The found strings.
   */
  public static String[] getStringArray(String key) {
    // No trimming is done, and String.split drops trailing empty strings, so "a, b,," yields "a"
    // and " b".
    String local = properties.getProperty(key);
    // Tokenize on comma.
    return local == null ? null : local.split("[,]");
  }

  /**
   * Gets a config property as a String.
   * 
   * @param key
   *          The name of the configuration option to access.
   * @return The value.
   */
  public static String getString(String key) {
    return properties.getProperty(key);
  }

  /**
   * Gets a config property as a String, or returns the default String if it doesn't exist.
   * 
   * @param key
   *          The name of the configuration option to access.
   * @param defaultString
   *          The default, if not set.
   * @return The value, or the default if is not set.
   */
  public static String getStringOrDefault(String key, String defaultString) {
    String ret = properties.getProperty(key);
    return ret != null ? ret : defaultString;
  }

  /**
   * Gets a config property as a integer.
   * 
   * @param key
   *          The name of the configuration option to access.
   * @param defaultInt
   *          If the option cannot be found or parsed as an int.
   * @return The value.
   */
  public static int getInt(String key, int defaultInt) {
    // The default is returned whenever readInt throws, which covers an absent key and a value that
    // parses in neither the merged nor the built-in set.
    try {
      defaultInt = readInt(key);
    } catch (NumberFormatException nfe) {
      String toParseString = properties.getProperty(key);
      if (toParseString != null) {
        Object[] data = { key, toParseString, defaultInt };
      }
    }
    return defaultInt;
  }

  /**
   * Read and parse int, falling back to the built-in value.
   * 
   * @param key
   * @throws NumberFormatException
   */
  private static int readInt(String key) throws NumberFormatException {
    // The merged value is tried first, trimmed; if it does not parse, the raw built-in value is
    // tried. With merged "abc" from remote and built-in "30", the result is 30. When remote had no
    // value, the merged text already came from the built-ins, so the retry can only help if a
    // suffixed variant won the merge.
    String toParseString = properties.getProperty(key);
    if (toParseString == null) {
      throw new NumberFormatException("Absent int key:" + key);
    }

    try {
      // First try; runtime configuration value.
      return Integer.parseInt(toParseString.trim());
    } catch (NumberFormatException e) {
      Object[] data = { key, toParseString.trim() };
    }
    // Runtime configuration not parsable.
    toParseString = builtinProperties.getProperty(key);
    if (toParseString == null) {
      throw new NumberFormatException("Absent builtin int key: " + key);
    }
    try {
      // Second try; failover configuration.
      return Integer.parseInt(toParseString.trim());
    } catch (NumberFormatException e) {
      Object[] data = { key, toParseString.trim() };
      // Rethrowing lets getInt's catch supply the caller's default.
      throw e;
    }
  }

  /**
   * Gets a config property as a long.
   * 
   * @param key
   *          The name of the configuration option to access.
   * @param defaultInt
   *          If the option cannot be found or parsed as a long.
   * @return The value.
   */
  public static long getLong(String key, long defaultInt) {
    // Same contract as getInt, for long values.
    try {
      defaultInt = readLong(key);
    } catch (NumberFormatException nfe) {
      String toParseString = properties.getProperty(key);
      if (toParseString != null) {
        Object[] data = { key, toParseString, defaultInt };
      }
    }
    return defaultInt;
  }

  /**
   * Read and parse long, falling back to the built-in value.
   * 
   * @param key
   * @throws NumberFormatException
   */
  private static long readLong(String key) throws NumberFormatException {
    // Same two-step lookup as readInt, using Long.parseLong.
    String toParseString = properties.getProperty(key);
    if (toParseString == null) {
      throw new NumberFormatException("Absent long key:" + key);
    }

    try {
      // First try; runtime configuration value.
      return Long.parseLong(toParseString.trim());
    } catch (NumberFormatException e) {
      Object[] data = { key, toParseString.trim() };
    }
    // Runtime configuration not parsable.
    toParseString = builtinProperties.getProperty(key);
    if (toParseString == null) {
      throw new NumberFormatException("Absent builtin long key: " + key);
    }
    try {
      // Second try; failover configuration.
      return Long.parseLong(toParseString.trim());
    } catch (NumberFormatException e) {
      Object[] data = { key, toParseString.trim() };
      throw e;
    }
  }

  /**
   * Gets a config property as a float.
   * 
   * @param key
   *          The name of the configuration option to access.
   * @param defaultFloat
   *          If the option cannot be found or parsed as an float.
   * @return The value.
   */
  public static float getFloat(String key, float defaultFloat) {
    // Same contract as getInt, for float values.
    try {
      defaultFloat = readFloat(key);
    } catch (NumberFormatException nfe) {
      String toParseString = properties.getProperty(key);
      if (toParseString != null) {
        Object[] data = { key, toParseString, defaultFloat };
      }
    }
    return defaultFloat;
  }

  /**
   * Read and parse float, falling back to the built-in value.
   * 
   * @param key
   * @throws NumberFormatException
   */
  private static float readFloat(String key) throws NumberFormatException {
    // Float.parseFloat also accepts forms such as "1e3", "NaN" and "Infinity".
    String toParseString = properties.getProperty(key);
    if (toParseString == null) {
      throw new NumberFormatException("Absent float key:" + key);
    }

    try {
      // First try; runtime configuration value.
      return Float.parseFloat(toParseString.trim());
    } catch (NumberFormatException e) {
      Object[] data = { key, toParseString.trim() };
    }
    // Runtime configuration not parsable.
    toParseString = builtinProperties.getProperty(key);
    if (toParseString == null) {
      throw new NumberFormatException("Absent builtin float key: " + key);
    }
    try {
      // Second try; failover configuration.
      return Float.parseFloat(toParseString.trim());
    } catch (NumberFormatException e) {
      Object[] data = { key, toParseString.trim() };
      throw e;
    }
  }

  /**
   * Gets a config property as a boolean.
   * 
   * @param key
   *          The name of the configuration option to access.
   * @param defaultBoolean
   *          The default.
   * @return True or false. See {@link #parseBoolean}.
   */
  public static boolean getBoolean(String key, boolean defaultBoolean) {
    // parseBoolean signals bad input with NumberFormatException, so this getter uses the same
    // catch path as the numeric ones.
    try {
      defaultBoolean = readBoolean(key);
    } catch (NumberFormatException nfe) {
      String toParseString = properties.getProperty(key);
      if (toParseString != null) {
        Object[] data = { key, toParseString, defaultBoolean };
      }
    }
    return defaultBoolean;
  }

  /**
   * Read and parse boolean, falling back to the built-in value.
   * 
   * @param key
   * @throws NumberFormatException
   */
  private static boolean readBoolean(String key) throws NumberFormatException {
    String toParseString = properties.getProperty(key);
    if (toParseString == null) {
      throw new NumberFormatException("Absent bool key:" + key);
    }

    try {
      // First try; runtime configuration value.
      return parseBoolean(toParseString.trim());
    } catch (NumberFormatException e) {
      Object[] data = { key, toParseString.trim() };
    }
    // Runtime configuration not parsable.
    toParseString = builtinProperties.getProperty(key);
    if (toParseString == null) {
      throw new NumberFormatException("Absent builtin bool key: " + key);
    }
    try {
      // Second try; failover configuration.
      return parseBoolean(toParseString.trim());
    } catch (NumberFormatException e) {
      Object[] data = { key, toParseString.trim() };
      throw e;
    }
  }

  /**
   * Shared boolean parser.
   * 
   * @param toParseString
   *          String to deconstruct.
   * @return The parsed boolean.
   * @throws NumberFormatException
   *           Could not parse.
   */
  private static boolean parseBoolean(String toParseString) throws NumberFormatException {
    // Accepts true, t, false and f in any case; anything else, including null, throws. For
    // example, "T" gives true and "yes" throws.
    if (toParseString != null) {
      if ("true".equalsIgnoreCase(toParseString) || "t".equalsIgnoreCase(toParseString)) {
        return true;
      } else if ("false".equalsIgnoreCase(toParseString) || "f".equalsIgnoreCase(toParseString)) {
        return false;
      }
    }
    throw new NumberFormatException(String.format(Locale.US, "Invalid bool: %s", toParseString));
  }

  /**
   * parseBoolean without exception.
   * 
   * @param toParseString
   *          The value to parse.
   * @return Parsed value, or false on error.
   */
  public static boolean parseBooleanSafe(String toParseString) {
    // A null or unparsable value yields false, so a false result cannot tell a bad value from
    // "false".
    try {
      return parseBoolean(toParseString);
    } catch (NumberFormatException e) {
      return false;
    }
  }

  /**
   * Dump the merged properties as text.
   * 
   * @return The properties text, or "!!" on error.
   */
  public static String dumpProperties() {

    try {
      ByteArrayOutputStream os = new ByteArrayOutputStream();
      // Properties.store writes escaped ISO 8859-1 text preceded by a timestamp comment line; the
      // bytes are then decoded with the platform default charset.
      properties.store(os, null);
      return new String(os.toByteArray());
    } catch (IOException e) {
    }
    // Reached only when store throws IOException.
    return "!!";
  }
}
