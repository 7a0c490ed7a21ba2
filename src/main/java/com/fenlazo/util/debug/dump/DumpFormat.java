package com.fenlazo.util.debug.dump;

/**
 * The formatting fields for dumps.
 */
public class DumpFormat {
  /** The prefix to apply when the dump begins. */
  public String prefix;
  /** The suffix to apply when the dump ends. */
  public String suffix;
  /** The text to show when there are no fields. */
  public String emptyText;
  /** The separator to apply between key and value for fields. */
  public String keyValueSeparator;
  /** The separator to apply within entries. */
  public String entrySeparator;
  /** If true show type name prefix, if false just compound fields. */
  public boolean showTypeName;
  /** Maximum depth of containment we will continue to dump contents of. */
  public int maxDepth;
  /** The separator to apply between fields. */
  public String separator;
}
