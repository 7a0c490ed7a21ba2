/*
 * A simple dump method that holds another Dumper and a label; the constructor stores both in
 * protected fields, where subclasses and other classes in this package can read them.
 */
package com.fenlazo.util.debug.dump;

/**
 * A {@link DumpMethod} that will pass the object being dumped into another {@link Dumper}.
 */
public class DumpAsDumper implements SimpleDumpMethod {
  /**
   * Construct a delegate {@link DumpMethod}.
   * 
   * @param dumper the {@link Dumper} to call
   * @param label a label to distinguish this dump
   */
  public DumpAsDumper(Dumper dumper, String label) {
    this.dumper = dumper;
    this.label = label;
  }

  /** The {@link Dumper} to call. */
  protected Dumper dumper;
  /** A label to distinguish this dump. */
  protected String label;
}
