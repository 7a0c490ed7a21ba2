/*
 * Holds a format and a map from class-name strings to dump methods. The constructor fills both
 * with defaults, and get returns one shared static instance. getLinkedDumper builds a new instance
 * that reuses the same method map but copies format fields into its own DumpFormat, so later
 * format edits stay separate.
 */
package com.fenlazo.util.debug.dump;

import java.util.HashMap;
import java.util.Map;

/**
 * Dumps objects into a readable format, using dump methods registered by class name.
 */
public class Dumper {

  /** Constructor. */
  public Dumper() {
    // Default formatting.
    format.prefix = "(";
    format.suffix = ")";
    format.emptyText = "";
    format.separator = ",";
    format.keyValueSeparator = "=";
    format.entrySeparator = "=";
    format.showTypeName = false;
    // Integer.MAX_VALUE leaves containment depth effectively unbounded until a caller lowers it.
    format.maxDepth = Integer.MAX_VALUE;

    // Basic dumpers.
    register(Object[].class.getName(), new ObjectArrayDumper());
    register(boolean[].class.getName(), new BooleanArrayDumper());
    register(byte[].class.getName(), new ByteArrayDumper());
    register(Iterable.class.getName(), new IterableDumper());
    register(Map.class.getName(), new MapDumper());
  }

  /**
   * Static access for default dumper.
   * 
   * @return default dumper
   */
  public static Dumper get() {
    return defaultDumper;
  }

  /**
   * Return a dumper linked to this dumper. Shares the same dump methods but doesn't propagate changes in formatting.
   * 
   * @return the new linked dumper
   */
  public Dumper getLinkedDumper() {
    Dumper dumper = new Dumper();
    // Assigning the same map object means registrations made through either dumper are seen by
    // both; the map this new instance's constructor just built is discarded.
    dumper.dumpMethods = dumpMethods;
    dumper.format.prefix = format.prefix;
    dumper.format.suffix = format.suffix;
    dumper.format.separator = format.separator;
    dumper.format.emptyText = format.emptyText;
    dumper.format.keyValueSeparator = format.keyValueSeparator;
    dumper.format.entrySeparator = format.entrySeparator;
    // maxDepth is not copied, so the linked dumper keeps the constructor default rather than this
    // dumper's value.
    dumper.format.showTypeName = format.showTypeName;

    return dumper;
  }

  /**
   * Register a dump method for a class name.
   * 
   * @param className the class name to dump using this method
   */
  private void register(String className, DumpMethod method) {
    // HashMap.put replaces any method already registered under the same name, so the last
    // registration for a class name wins.
    dumpMethods.put(className, method);
  }

  /** Static access for the default dumper. */
  protected static Dumper defaultDumper = new Dumper();
  /** A {@link ToStringDumper}. */
  private static ToStringDumper toStringDumper = new ToStringDumper();

  /** The default dump method. */
  private static DumpMethod defaultDumpMethod = new ToStringDumper();

  /** Map of class names to dump methods. */
  protected Map<String, DumpMethod> dumpMethods = new HashMap<String, DumpMethod>();

  /** The formatting fields for dumps. */
  public DumpFormat format = new DumpFormat();
}
